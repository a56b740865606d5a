/*
 * Sends the cart to the API and, if the server answers true, clears the stored product orders and
 * marks the products as ordered on the io scheduler before emitting true. A false answer emits
 * false, and any error, including one from the local database step, also becomes false.
 */
package com.soltetor.scanner.features.shoppingcart

import com.soltetor.scanner.networking.model.ProductOrder
import com.soltetor.scanner.networking.services.ApiService
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.InfoOrderProduct
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PlaceOrderUseCase @Inject constructor(
    private val apiService: ApiService,
    private val productDao: ProductDao
) {

    /**
     * Places an order.
     * Returns `true` if the order was placed successfully, returns `false` on error.
     */
    operator fun invoke(order: List<InfoOrderProduct>): Single<Boolean> {
        // A null amount is sent as 0.
        val productOrders = order.map { ProductOrder(it.uid, it.amount ?: 0) }

        return apiService.placeOrder(productOrders)
            .flatMap { success ->
                if (success) {
                    Completable.fromCallable {
                        // Orders are deleted before the ordered-at update runs, and both steps
                        // happen inside one callable, so a failure in either one turns into false.
                        productDao.deleteAllProductOrders()
                        productDao.updateProductOrderedAt(ArrayList(order))
                    }
                        .subscribeOn(Schedulers.io())
                        .toSingleDefault(true)
                } else {
                    Single.just(false)
                }
            }
            .onErrorReturnItem(false)
    }
}
