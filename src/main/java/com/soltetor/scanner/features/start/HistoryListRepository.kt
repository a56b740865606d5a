/*
 * Exposes one shared stream of history products from the product DAO, subscribed on the IO
 * scheduler and passed through replayingHot. As a singleton, every injection point gets this same
 * stream.
 */
package com.soltetor.scanner.features.start

import com.soltetor.scanner.misc.extensions.replayingHot
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.InfoOrderProduct
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryListRepository @Inject constructor(
    productDao: ProductDao
) {
    val history: Observable<List<InfoOrderProduct>> = productDao.getHistoryList()
        .subscribeOn(Schedulers.io())
        .replayingHot()
}
