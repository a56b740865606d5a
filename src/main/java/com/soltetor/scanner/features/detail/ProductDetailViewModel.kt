/*
 * Holds one product's details in a BehaviorSubject and exposes them as derived Observables for the
 * detail screen. loadProduct streams the DAO result into that subject on the main thread, and
 * every derived stream re-emits when it changes. The setters and addToShoppingCart read the
 * subject's current value and pass the write to a use case, so they act on the last emitted
 * product, which is the placeholder until a load delivers.
 */
package com.soltetor.scanner.features.detail

import androidx.lifecycle.ViewModel

import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.DetailProduct
import com.soltetor.storage.entity.Document
import com.soltetor.storage.entity.InfoOrderProduct

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import timber.log.Timber

class ProductDetailViewModel @Inject constructor(
    private val productDao: ProductDao,
    private val updateProductInfoUseCase: UpdateProductInfoUseCase,
    private val updateProductOrderUseCase: UpdateProductOrderUseCase
) : ViewModel() {

    /**
     * Starting with a placeholder means subscribers get an immediate first emission and value is
     * set from construction.
     */
    private val detailProduct = BehaviorSubject.createDefault(DEFAULT_PRODUCT)

    val title: Observable<String> = detailProduct.map { it.product.description }

    val description: Observable<String> = detailProduct.map { it.product.secondaryDescription ?: "" }

    /**
     * Missing or blank URLs are dropped, so subscribers get no emission for them rather than an
     * empty string.
     */
    val image: Observable<String> = detailProduct.map { it.product.imageUrl ?: "" }
        .filter { it.isNotBlank() }

    val targetAmount: Observable<Int> = detailProduct.map { it.product.targetAmount ?: 0 }

    /**
     * Zero, including a missing value mapped to 0, means no target is set.
     */
    val hasTargetAmount: Observable<Boolean> = targetAmount.map { it != 0 }

    val minimumStock: Observable<Int> = detailProduct.map { it.product.minimumStock ?: 0 }

    val hasMinimumStock: Observable<Boolean> = minimumStock.map { it != 0 }

    /**
     * Maps each documentType to the documents that have it, in list order; an empty list gives an
     * empty map.
     */
    val documents = detailProduct.map { it.documents.groupBy(Document::documentType) }

    private var productSubscription: Disposable = Disposables.disposed()

    fun loadProduct(productUid: String) {
        // Each call replaces the previous subscription. Results replace the current product on the
        // main thread, and errors are only logged.
        productSubscription.dispose()
        productSubscription = productDao.getProductDetail(productUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(detailProduct::onNext, Timber::e)
    }

    override fun onCleared() = productSubscription.dispose()

    fun setTargetAmount(value: Int) {
        // The subject only ever receives onNext, so it always holds a value; before a load, this
        // uses the placeholder's empty reference number.
        updateProductInfoUseCase(detailProduct.value!!.product.referenceNumber) { it.targetAmount = value }
    }

    fun setMinimumStock(value: Int) {
        updateProductInfoUseCase(detailProduct.value!!.product.referenceNumber) { it.minimumStock = value }
    }

    fun addToShoppingCart() {
        detailProduct.value?.product?.let { product ->
            val newAmount = (product.amount ?: 0) + 1
            updateProductOrderUseCase(product, newAmount)
        }
    }

    companion object {
        private val DEFAULT_PRODUCT = DetailProduct(
            InfoOrderProduct(
                "", "", "", "", "", null, null, false, null, null, null, null, null, null, null
            ),
            emptyList()
        )
    }
}
