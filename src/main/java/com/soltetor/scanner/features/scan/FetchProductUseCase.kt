/*
 * Looks up one product in the local product store by its item number or by its reference number,
 * and returns a Single whose query runs on the IO scheduler.
 */
package com.soltetor.scanner.features.scan

import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.Product
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FetchProductUseCase @Inject constructor(
    private val productDao: ProductDao
) {
    operator fun invoke(number: String, isItemNumber: Boolean): Single<Product> {
        // The flag alone picks the lookup, and subscribeOn applies to whichever query was chosen.
        return if (isItemNumber) {
            productDao.findProductByItemNumber(number)
        } else {
            productDao.findProductByReferenceNumber(number)
        }
            .subscribeOn(Schedulers.io())
    }
}
