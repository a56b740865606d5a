/*
 * Turns queries passed to load into query-result pairs on data, with each load run on the IO
 * scheduler. dataSubject replays the latest pair to late subscribers and holds nothing before the
 * first load.
 */
package com.soltetor.scanner.base.data

import com.soltetor.scanner.misc.extensions.plusAssign

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlin.Pair

import timber.log.Timber

class LoadingService<Q, T: Any>(private val default: T, private val loadData: (Q) -> Observable<T>) {
    private val querySubject = BehaviorSubject.create<Q>()
    private val dataSubject = BehaviorSubject.create<Pair<Q, T>>()
    val data: Observable<Pair<Q, T>> = dataSubject

    init {
        // A query equal to the previous one is skipped, switchMap drops an older load once a newer
        // query arrives, and a failed load emits default instead.
        querySubject.distinctUntilChanged().switchMap { query ->
            loadData(query)
                .map { query to it }
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(query to default)
        }.subscribe({ dataSubject.onNext(it) }, Timber::e)
    }

    fun load(query: Q) { querySubject += query }
}
