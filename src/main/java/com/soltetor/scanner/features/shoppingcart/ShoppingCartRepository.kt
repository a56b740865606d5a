/*
 * Exposes the cart's product list and item count from ProductDao as streams that subscribe on the
 * IO scheduler and are wrapped by replayingHot; the singleton scope gives every injection point
 * the same two instances.
 */
package com.soltetor.scanner.features.shoppingcart

import com.soltetor.scanner.misc.extensions.replayingHot
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.InfoOrderProduct
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShoppingCartRepository @Inject constructor(productDao: ProductDao) {

    val products: Observable<List<InfoOrderProduct>> = productDao.getProductsInShoppingCart()
            .subscribeOn(Schedulers.io())
            .replayingHot()


    val count = productDao.getShoppingCartCount().subscribeOn(Schedulers.io())
            .replayingHot()




}
