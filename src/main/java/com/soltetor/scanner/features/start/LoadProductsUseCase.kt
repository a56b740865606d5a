/*
 * Downloads the product list and then the per-product purchase records, and writes both into local
 * storage as one Completable. Products and their document localizations are turned into entity
 * lists that share one timestamp and are handed to the DAO in a single call. The purchase-record
 * stage starts only after that write finishes. Its failures are swallowed, while a failure in the
 * product stage still reaches the caller.
 */
package com.soltetor.scanner.features.start

import com.soltetor.scanner.networking.services.ApiService
import com.soltetor.scanner.preferences.UserPreferences
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.Document
import com.soltetor.storage.entity.ProductInfo
import com.soltetor.scanner.networking.model.Essence
import com.soltetor.scanner.networking.model.Product
import io.reactivex.Completable
import javax.inject.Inject

class LoadProductsUseCase @Inject constructor(
    private val apiService: ApiService,
    private val productDao: ProductDao,
    private val userPreferences: UserPreferences
) {

    /**
     * Errors from the product fetch or write fail the whole Completable. Because of defer, the
     * essence Single is created only when the product stage has completed.
     */
    operator fun invoke(): Completable =
        apiService
            .fetchProducts()
            .flatMapCompletable {
                // fromCallable runs the write synchronously on the subscribing thread, and any
                // exception it throws becomes an error signal.
                Completable.fromCallable { persistProducts(it) }
            }
            .andThen(
                Completable.defer {
                    apiService
                        .fetchEssenceList()
                        .flatMapCompletable {
                            // Together with onErrorComplete below, a failed essence fetch or write
                            // still lets the use case complete, with the products already saved.
                            Completable.fromCallable { persistEssences(it) }
                        }
                        .onErrorComplete()
                }
            )

    private fun persistProducts(products: List<Product>) {
        val dbProduct = ArrayList<com.soltetor.storage.entity.Product>()
        val dbDocument = ArrayList<com.soltetor.storage.entity.Document>()
        // One clock reading is stamped on every product and document row and is also passed to
        // updateProducts.
        val timestamp = System.currentTimeMillis()
        products.forEach { product ->
            dbProduct.add(
                com.soltetor.storage.entity.Product(
                    product.uid,
                    product.productReferenceNumber,
                    product.itemNumber,
                    product.searchTags,
                    product.description ?: "",
                    product.secondaryDescription,
                    product.imageUrl,
                    product.scanOnly,
                    timestamp
                )
            )

            // Each localization of each document yields its own row keyed by the product uid, so 2
            // documents in 3 languages give 6 rows.
            product.documents
                .forEach { document ->
                    document.localizations.forEach { localization ->
                        dbDocument.add(
                            Document(
                                product.uid,
                                document.documentType,
                                localization.languageCode,
                                localization.url,
                                timestamp,
                                localization.description
                            )
                        )
                    }
                }
        }
        // lastProductLoad is written only after updateProducts returns without throwing, and it
        // takes a fresh clock reading rather than the row timestamp.
        productDao.updateProducts(dbProduct, dbDocument, timestamp)
        userPreferences.lastProductLoad = System.currentTimeMillis()
    }

    private fun persistEssences(essences: List<Essence>) {
        essences.forEach {
            // blockingGet blocks the current thread once per essence to find the reference number
            // that keys the product info.
            val referenceNumber = productDao.findProductByUid(it.productUid).blockingGet().referenceNumber
            // An existing info row keeps all its fields except purchasedAt. Otherwise a new row is
            // built with only the uid, reference number and purchase date set.
            productDao.updateProductInfo(
                productDao.getProductInfo(referenceNumber)?.apply { purchasedAt = it.lastPurchasedAt } ?: ProductInfo(
                    it.productUid,
                    referenceNumber,
                    null,
                    null,
                    null,
                    it.lastPurchasedAt,
                    null,
                    null
                )
            )
        }
    }
}
