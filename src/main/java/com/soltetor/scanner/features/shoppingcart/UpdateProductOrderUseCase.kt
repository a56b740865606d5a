/*
 * Writes a product's order amount through ProductDao inside doInBackground, either from a given
 * amount or from a function of the stored amount. A positive amount updates the order, while zero
 * or less deletes it by reference number. The InfoOrderProduct overloads wrap the entry in a
 * Product with blank text fields and pass it to the Product overloads.
 */
package com.soltetor.scanner.features.shoppingcart

import com.soltetor.scanner.base.data.UpdateUseCase
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.InfoOrderProduct
import com.soltetor.storage.entity.Product
import javax.inject.Inject

class UpdateProductOrderUseCase @Inject constructor(
        private val productDao: ProductDao
) : UpdateUseCase() {
    operator fun invoke(product: Product, amount: Int) {
        doInBackground {
            if (amount > 0) {
                productDao.updateProductOrder(product, amount)
            } else {
                productDao.deleteProductOrder(product.referenceNumber)
            }
        }
    }

    operator fun invoke(product: Product, update: (Int) -> Int) {
        doInBackground {
            val productOrder = productDao.getProductOrder(product.referenceNumber)
            // A missing order counts as 0, so with update = { it + 1 } an absent order yields 1
            // and goes to updateProductOrder.
            val oldValue = productOrder?.amount ?: 0
            val newValue = update(oldValue)
            invoke(product, newValue)
        }
    }

    operator fun invoke(product: InfoOrderProduct, newAmount: Int) = doInBackground {
        invoke(Product(product.uid, product.referenceNumber, "", "", "", "", "", product.scanOnly, 0), newAmount)
    }

    operator fun invoke(product: InfoOrderProduct, update: (Int) -> Int) = doInBackground {
        val productOrder = productDao.getProductOrder(product.referenceNumber)
        val oldValue = productOrder?.amount ?: 0
        val newValue = update(oldValue)
        invoke(Product(product.uid, product.referenceNumber, "", "", "", "", "", product.scanOnly, 0), newValue)
    }
}
