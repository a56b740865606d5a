/*
 * Turns scanned barcode and QR strings into an ordered list of scan items that the UI receives
 * through subjects. handleBarcode and handleQrcode push into two subjects whose pipelines are
 * subscribed in init. Each scan is first looked up in scanItemList, so a repeated scan emits on
 * scrollToItem instead of adding the item again. A product not yet in the list is fetched through
 * fetchProductUseCase and appended on the main thread; if the fetch fails, productNotFound emits
 * true. Both the new and the repeat product paths stamp the scan time through
 * updateProductInfoUseCase.
 */
package com.soltetor.scanner.features.scan

import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase
import com.soltetor.scanner.features.scan.model.ScanItem
import com.soltetor.scanner.features.scan.model.ScanLink
import com.soltetor.scanner.features.scan.model.ScanProduct
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase
import com.soltetor.scanner.misc.classes.SoltetorQrMatcher
import com.soltetor.scanner.misc.classes.SoltetorUrlFormatter
import com.soltetor.scanner.misc.extensions.plusAssign
import com.soltetor.storage.entity.Product

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class ScanViewModel @Inject constructor(
    private val fetchProductUseCase: FetchProductUseCase,
    private val updateProductOrderUseCase: UpdateProductOrderUseCase,
    private val updateProductInfoUseCase: UpdateProductInfoUseCase
) : ViewModel() {
    /**
     * Reported to Timber and Crashlytics when a QR code is neither a matching URL nor yields an
     * article number.
     */
    class UndetectableUrlScannedException(url: String) : Exception("Undetectable url scanned: $url")

    /**
     * Emits true when a fetch fails and false when hideProductNotFound is called.
     */
    private val productNotFound = PublishSubject.create<Boolean>()
    /**
     * PublishSubjects replay nothing, so an observer sees only items emitted after it subscribes.
     */
    private val scanItems = PublishSubject.create<ScanItem>()
    private val scrollToItem = PublishSubject.create<ScanItem>()
    private val barcodes = PublishSubject.create<String>()
    private val qrcodes = PublishSubject.create<String>()
    /**
     * Holds everything emitted on scanItems, in order, and is the only source for duplicate
     * checks.
     */
    private val scanItemList = mutableListOf<ScanItem>()

    init {
        /**
         * map runs handleScannedProduct only for its side effect; the mapped values are dropped.
         */
        barcodes
            .map { handleScannedProduct(it) }
            .subscribe()

        /**
         * A QR code takes one of three paths: a matching URL becomes a ScanLink, an extracted
         * article number is looked up by itemNumber, and anything else is reported.
         */
        qrcodes.map { qrcode ->
            if (SoltetorUrlFormatter.isMatchingSoltetorUrl(qrcode)) {
                val link = ScanLink(qrcode)
                // ScanLink is a data class, so this compares webUrl; scanning the same URL twice
                // scrolls instead of adding.
                val position = scanItemList.indexOfFirst {
                    it == link
                }

                if (position == -1) {
                    scanItemList.add(link)
                    scanItems += link
                } else {
                    scrollToItem += link
                }

                // Returning here keeps URL codes out of article number extraction.
                return@map Unit
            }

            val articleNumber = SoltetorQrMatcher.extractMatchingArticleNumber(qrcode)
            if (articleNumber != null) {
                handleScannedProduct(articleNumber, isItemNumber = true)
            } else {
                val exception = UndetectableUrlScannedException(qrcode)
                Timber.e(exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
            }

            qrcode
        }.subscribe({}, {})
    }

    fun productNotFound(): Observable<Boolean> = productNotFound

    fun hideProductNotFound() {
        productNotFound += false
    }

    fun scanItems(): Observable<ScanItem> = scanItems

    fun scrollToItem(): Observable<ScanItem> = scrollToItem

    fun handleQrcode(qrcode: String) {
        Timber.d("qrcode: $qrcode")
        qrcodes += qrcode
    }

    fun handleBarcode(barcode: String) {
        Timber.d("barcode: $barcode")
        barcodes += barcode
    }

    /**
     * isItemNumber picks the match key: itemNumber for QR article numbers, referenceNumber (the
     * default) for barcodes.
     */
    private fun handleScannedProduct(number: String, isItemNumber: Boolean = false) {
        val position = scanItemList.indexOfFirst {
            if (isItemNumber) {
                it is ScanProduct && it.product.itemNumber == number
            } else {
                it is ScanProduct && it.product.referenceNumber == number
            }
        }

        if (position == -1) {
            // doOnSuccess runs after observeOn, so the list and subjects are updated on the main
            // thread. A scan of the same product that was answered first has added it already:
            // it is only scrolled to.
            fetchProductUseCase(number, isItemNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { product ->
                    val added = scanItemList.firstOrNull { it is ScanProduct && it.product.uid == product.uid }
                    if (added != null) {
                        scrollToItem += added
                    } else {
                        ScanProduct(product).also {
                            scanItemList.add(it)
                            scanItems += it
                        }
                    }

                    // The scan time is written on every successful fetch, whether the product was
                    // added or only scrolled to.
                    updateScanTimestamp(product.referenceNumber)
                }
                .doOnError {
                    productNotFound += true
                    Timber.d("PRODUCT NOT FOUND: $number")
                }
                .subscribe({}, {})
        } else {
            (scanItemList[position] as ScanProduct).also {
                updateScanTimestamp(it.product.referenceNumber)
                scrollToItem += it
            }

            Completable.complete()
        }
    }

    fun addToShoppingCart(product: Product) {
        // Passes a lambda that raises the current amount by one, so 2 becomes 3.
        updateProductOrderUseCase(product) { amount ->
            amount + 1
        }
    }

    /**
     * Sets scannedAt to the current time on the stored product with this reference number.
     */
    private fun updateScanTimestamp(referenceNumber: String) {
        updateProductInfoUseCase(referenceNumber) {
            it.scannedAt = Date()
        }
    }
}
