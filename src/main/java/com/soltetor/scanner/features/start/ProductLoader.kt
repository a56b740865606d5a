/*
 * Each load() call pushes into a trigger subject. The single pipeline built in init debounces
 * these triggers by 200 ms and runs at most one load at a time. It publishes LOADING, ERROR and
 * SUCCESS to a BehaviorSubject that replays the latest state to new subscribers. Load errors are
 * logged, reported and converted to completion, so the pipeline keeps serving later triggers.
 */
package com.soltetor.scanner.features.start

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.misc.extensions.plusAssign
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Loads products on request, debouncing repeated load requests, and exposes the loading state.
 */
@Singleton
class ProductLoader @Inject constructor(private val loadProductsUseCase: LoadProductsUseCase) {

    companion object {
        val LOADING = Resource.Loading<Unit>()
        val ERROR = Resource.Error<Unit>("")
        val SUCCESS = Resource.Success(Unit)
    }

    private val triggerSubject = PublishSubject.create<Unit>()
    /**
     * It has no initial value, so subscribers see nothing until the first load starts.
     */
    private val stateSubject = BehaviorSubject.create<Resource<Unit>>()

    val state: Observable<Resource<Unit>> = stateSubject

    init {
        triggerSubject
            .debounce(200L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMapCompletable(
                {
                    loadProductsUseCase()
                        .doOnSubscribe { stateSubject += LOADING }
                        .doOnError {
                            Timber.e(it)
                            FirebaseCrashlytics.getInstance().recordException(it)
                            stateSubject += ERROR
                        }
                        .doOnComplete { stateSubject += SUCCESS }
                        .onErrorComplete()
                },
                false,
                1
            )
            .subscribe({}, {})
    }

    fun load() = triggerSubject.onNext(Unit)

}
