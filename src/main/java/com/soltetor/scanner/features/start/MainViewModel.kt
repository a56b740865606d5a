/*
 * Drives the start screen: a history stream wrapped in Resource, the login status, the tutorial
 * flag, GDPR syncing on resume, history deletion and product reloads. The history stream first
 * asks whether products are stored. If none are, or when a retry is pushed, it triggers
 * ProductLoader and follows its state, switching to the repository's history once loading
 * succeeds. reloadProductsIfNecessary wipes the stored catalogue and then feeds that same retry
 * path, so the deletions finish before the new load is requested.
 */
package com.soltetor.scanner.features.start

import androidx.lifecycle.ViewModel
import at.norvatix.gdpr.GDPRPolicyManager
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.networking.model.LegalProfile
import com.soltetor.scanner.preferences.ProductPreferences
import com.soltetor.scanner.preferences.UserPreferences
import com.soltetor.scanner.service.updateFromLegalProfile
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.InfoOrderProduct
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import javax.inject.Inject

class MainViewModel @Inject constructor(
    historyListRepository: HistoryListRepository,
    private val productDao: ProductDao,
    private val oAuthAccountManager: SoltetorTokenAuthenticator,
    private val productLoader: ProductLoader,
    private val updateProductOrderUseCase: UpdateProductOrderUseCase,
    private val updateProductInfoUseCase: UpdateProductInfoUseCase,
    private val userPreferences: UserPreferences,
    private val productPreferences: ProductPreferences
) : ViewModel() {

    companion object {
        /**
         * Shared instances that are re-emitted whenever the loader reports loading or failure.
         */
        private val HISTORY_LOADING = Resource.Loading<List<InfoOrderProduct>>()
        private val HISTORY_ERROR = Resource.Error<List<InfoOrderProduct>>("")
    }

    /**
     * Every emission is treated like "no products stored", which forces a new load.
     */
    private val retrySubject = PublishSubject.create<Unit>()
    val historyList = productDao.hasProducts()
        .subscribeOn(Schedulers.io())
        .onErrorReturnItem(false)
        .mergeWith(retrySubject.map { false })
        .switchMap { available ->
            if (available) {
                Observable.just(ProductLoader.SUCCESS)
            } else {
                // load() runs before state is subscribed. Because state replays its latest value,
                // the previous outcome shows first until the debounced load emits LOADING.
                productLoader.load()
                productLoader.state
            }
        }
        .switchMap { state ->
            when (state) {
                is Resource.Success -> historyListRepository.history.map { Resource.Success(it) }
                is Resource.Error -> Observable.just(HISTORY_ERROR)
                is Resource.Loading -> Observable.just(HISTORY_LOADING)
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
    /**
     * Evaluated once when the view model is built, not on each read.
     */
    val shouldShowTutorialScreen =
        !userPreferences.hasTutorialShown()

    private val isLoggedIn: Observable<Boolean> =
        oAuthAccountManager.status

    fun isLoggedIn() = isLoggedIn

    fun logout() = oAuthAccountManager.logout()

    fun onResume() {
        // Accounts are checked first so that isLoggedIn reflects the current account set.
        oAuthAccountManager.checkAccounts()
        if (oAuthAccountManager.isLoggedIn()) {
            setGDPRStateForLoggedInUser()
        } else {
            setGDPRStateForAnonymousUser()
        }
    }

    fun updateProductOrder(product: InfoOrderProduct, amount: Int) {
        updateProductOrderUseCase(product, amount)
    }

    fun deleteFromHistory(referenceNumber: String, section: HistorySection) {
        // Clears only the timestamp that belongs to the given section. Other sections leave the
        // info unchanged.
        updateProductInfoUseCase(referenceNumber) { info ->
            when (section) {
                HistorySection.SCANNED -> info.scannedAt = null
                HistorySection.SEARCHED -> info.searchedAt = null
                HistorySection.ORDERED -> info.orderedAt = null
                else -> {
                }
            }
        }
    }

    fun retryProductLoading() {
        retrySubject.onNext(Unit)
    }

    fun reloadProductsIfNecessary() {
        // A missing account is compared as an empty email.
        val userEmail = oAuthAccountManager.account?.name
        if (
            productPreferences.hasUserChangedSinceLastProductFetch(userEmail ?: "") ||
            userPreferences.shouldReloadProductsDueToTimeout()
        ) {
            // Documents, products and essences are deleted in that order, and only then is the
            // retry pushed into historyList.
            productDao.deleteAllDocuments()
                .andThen(productDao.deleteAllProducts())
                .andThen(Completable.fromAction { productDao.deleteAllEssences() })
                .andThen(Completable.fromAction { retryProductLoading() })
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    private fun setGDPRStateForAnonymousUser() {
        GDPRPolicyManager.instance().updateFromLegalProfile(
            userPreferences.anonymousLegalProfile
        )
    }

    private fun setGDPRStateForLoggedInUser() {
        // The profile is re-applied when the user has no acceptance time or the locally stored
        // acceptance is older than it.
        val policyAcceptedTimestamp = oAuthAccountManager.user?.legalAcceptedAtScanner?.time
        if (
            policyAcceptedTimestamp == null ||
            GDPRPolicyManager.instance().policyAccepted < policyAcceptedTimestamp
        ) {
            GDPRPolicyManager.instance().updateFromLegalProfile(
                getLegalProfile(oAuthAccountManager)
            )
        }
    }

    private fun getLegalProfile(authenticator: SoltetorTokenAuthenticator): LegalProfile {
        // A missing acceptance time becomes a Date at epoch zero.
        val date = authenticator.user?.legalAcceptedAtScanner?.time ?: 0L
        return LegalProfile(
            false,
            Date(date)
        )
    }

}
