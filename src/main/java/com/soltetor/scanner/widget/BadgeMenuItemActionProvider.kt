/*
 * Supplies a toolbar action view that shows a cart icon with a count badge. The count is pushed
 * through shoppingCartValue. Once the view exists, each value shows or hides the badge, sets its
 * text and plays a short shrink-and-restore pulse. Tapping the cart reads actionAllowed and then
 * allowedCountry at click time, so callers can change the flags at any point. Depending on them,
 * the tap opens the cart screen, shows a not-allowed dialog or shows the login choice sheet.
 */
package com.soltetor.scanner.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ActionProvider

import com.soltetor.scanner.R
import com.soltetor.scanner.features.login.LoginChoiceBottomSheetDialog
import com.soltetor.scanner.features.shoppingcart.ShoppingCartActivity
import com.soltetor.scanner.misc.extensions.showSimpleDialog

import io.reactivex.subjects.BehaviorSubject

class BadgeMenuItemActionProvider(context: Context) : ActionProvider(context) {

    /**
     * Non-null only while a pulse is running. It is cleared in onAnimationEnd so that the next
     * update can start a new pulse.
     */
    private var anim: ObjectAnimator? = null

    /**
     * Starts at 0, so the badge stays hidden until a positive count is emitted.
     */
    val shoppingCartValue = BehaviorSubject.createDefault(0)
    var actionAllowed = false
    var allowedCountry = false

    private lateinit var tvShoppingCartCount: TextView
    private lateinit var vgBadge: ViewGroup

    override fun onCreateActionView(): View {
        val view = View.inflate(context, R.layout.action_badged_shopping_cart, null)
        tvShoppingCartCount = view.findViewById<TextView>(R.id.tvShoppingCartCount)
        vgBadge = view.findViewById<ViewGroup>(R.id.vgBadge)

        view.findViewById<ViewGroup>(R.id.vgBadgeCart).setOnClickListener {
            if (actionAllowed) {
                if (allowedCountry) {
                    context.startActivity(ShoppingCartActivity.newIntent(context))
                } else {
                    context.showSimpleDialog(R.string.error_not_allowed_title, R.string.error_not_allowed_message)
                }
            } else {
                LoginChoiceBottomSheetDialog(context).show()
            }
        }

        vgBadge.visibility = View.GONE


        // A BehaviorSubject replays its latest value to a new subscriber, so the badge shows the
        // current count as soon as the view is created. The subscription is made here because
        // updateShoppingCartBadge needs the lateinit views set above.
        shoppingCartValue.subscribe {
            updateShoppingCartBadge(it)
        }

        return view
    }

    private fun updateShoppingCartBadge(newValue: Int) {
        vgBadge.visibility = if (newValue > 0) View.VISIBLE else View.GONE
        tvShoppingCartCount.text = newValue.toString()

        // Text and visibility are still updated during a running pulse; only a second, overlapping
        // animator is skipped.
        if (anim != null) {
            return
        }

        val scaleSmallX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f)
        val scaleSmallY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(vgBadge, scaleSmallX, scaleSmallY)
        animator.run {
            // REVERSE with one repeat scales the badge to 0.7 over 200 ms and back over another
            // 200 ms, 400 ms in total.
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = 1
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    anim = null
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            start()
        }
        anim = animator
    }

    override fun onPerformDefaultAction(): Boolean {
        return true
    }
}
