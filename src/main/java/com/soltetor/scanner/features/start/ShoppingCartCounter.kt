/*
 * Keeps the cart badge on a menu item in step with the repository's cart count. Assigning menuItem
 * pushes its BadgeMenuItemActionProvider into a BehaviorSubject. observeCount then combines the
 * latest provider with the repository count, stops when the owner reaches DESTROYED, and applies
 * each update on the main thread. Because the subject replays its latest provider, menuItem and
 * observeCount may be called in either order.
 */
package com.soltetor.scanner.features.start

import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.soltetor.scanner.base.lifecycle.RxLifecycleObserver
import com.soltetor.scanner.features.shoppingcart.ShoppingCartRepository
import com.soltetor.scanner.misc.extensions.plusAssign
import com.soltetor.scanner.widget.BadgeMenuItemActionProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ShoppingCartCounter
@Inject
constructor(
    private val shoppingCartRepository: ShoppingCartRepository
) {

    private val shoppingCartBadge: BehaviorSubject<BadgeMenuItemActionProvider> = BehaviorSubject.create()

    var menuItem: MenuItem? = null
        set(value) {
            // Reassigning the same item does nothing, so its provider is not published again.
            if (field != value) {
                val actionProvider =
                    MenuItemCompat.getActionProvider(value!!) as? BadgeMenuItemActionProvider
                actionProvider?.apply {
                    shoppingCartBadge.onNext(this)
                }
                field = value
            }
        }

    fun observeCount(owner: LifecycleOwner) {
        Observables.combineLatest(
            shoppingCartBadge,
            shoppingCartRepository.count
        ).takeUntil(
            RxLifecycleObserver.create(owner).filter { it == Lifecycle.State.DESTROYED }
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe { (provider, number) -> provider.shoppingCartValue += number }
    }
}
