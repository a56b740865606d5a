/*
 * Connects the cart screen to the repository and two use cases: it observes the cart on the main
 * thread, turns edits and deletions into amount updates, and places an order.
 */
package com.soltetor.scanner.features.shoppingcart

import androidx.lifecycle.ViewModel
import com.soltetor.storage.entity.InfoOrderProduct
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ShoppingCartViewModel @Inject constructor(private val shoppingCartRepository: ShoppingCartRepository,
                                                private val updateProductOrderUseCase: UpdateProductOrderUseCase,
                                                private val placeOrderUseCase: PlaceOrderUseCase) : ViewModel() {


    val shoppingCartData: Observable<List<InfoOrderProduct>> =
            shoppingCartRepository.products.observeOn(AndroidSchedulers.mainThread())

    fun updateOrderAmount(infoOrderProduct: InfoOrderProduct, amount: Int) {
        updateProductOrderUseCase(infoOrderProduct, amount)
    }

    fun deleteOrder(infoOrderProduct: InfoOrderProduct) {
        // Deleting is an update to 0, which the use case turns into removing the product order.
        updateOrderAmount(infoOrderProduct, 0)
    }

    /**
     * blockingFirst waits on the calling thread until the products stream yields a list, and that
     * snapshot is what gets ordered.
     */
    fun placeOrder(): Single<Boolean> =
            placeOrderUseCase(shoppingCartRepository.products.blockingFirst())
                    .observeOn(AndroidSchedulers.mainThread())


}
