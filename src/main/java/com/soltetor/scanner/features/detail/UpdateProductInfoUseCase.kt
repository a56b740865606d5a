/*
 * Applies a caller's edit to the ProductInfo for a reference number inside doInBackground,
 * creating one when none is stored, then saves it.
 */
package com.soltetor.scanner.features.detail

import com.soltetor.scanner.base.data.UpdateUseCase
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.ProductInfo

import javax.inject.Inject

class UpdateProductInfoUseCase @Inject constructor(
    private val productDao: ProductDao
) : UpdateUseCase() {

    operator fun invoke(referenceNumber: String, update: (ProductInfo) -> Unit) {
        doInBackground {
            // With no stored info, a new one is built from the uid of the product found by
            // reference number; blockingGet waits for that lookup.
            val productInfo = productDao.getProductInfo(referenceNumber)
                ?: ProductInfo(productDao.findProductByReferenceNumber(referenceNumber).blockingGet().uid, "", null, null, null, null, null, null).also {
                    it.referenceNumber = referenceNumber
                }
            update(productInfo)
            productDao.updateProductInfo(productInfo)
        }
    }
}
