/*
 * Adds operators to RxJava streams. Two operators share one upstream subscription and replay its
 * latest item. The logEvents operators log each lifecycle event through Timber at debug level,
 * prefixed with a tag.
 */
package com.soltetor.scanner.misc.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

fun <T> Observable<T>.replayingShare(): Observable<T> {
    // replays the latest item, connected only while there are subscribers
    return replay(1).refCount()
}

fun <T> Observable<T>.replayingHot(): Observable<T> {
    // replays the latest item, stays connected after the first subscriber
    return replay(1).autoConnect()
}

/**
 * Returns a new chain; the logging happens only if the caller subscribes to the returned stream
 * instead of the original.
 */
fun <T> Observable<T>.logEvents(tag: String): Observable<T> {
    return doOnSubscribe { Timber.d("$tag: onSubscribe") }
        .doOnDispose { Timber.d("$tag: onDispose") }
        .doOnNext { Timber.d("$tag: onNext: $it") }
        .doOnComplete { Timber.d("$tag: onComplete") }
        .doOnError { Timber.d("$tag: onError $it") }
}

fun <T> Maybe<T>.logEvents(tag: String): Maybe<T> {
    return doOnSubscribe { Timber.d("$tag: onSubscribe") }
        .doOnDispose { Timber.d("$tag: onDispose") }
        .doOnSuccess { Timber.d("$tag: onNext: $it") }
        .doOnComplete { Timber.d("$tag: onComplete") }
        .doOnError { Timber.d("$tag: onError $it") }
}

/**
 * A Single never completes empty, so there is no onComplete log here.
 */
fun <T> Single<T>.logEvents(tag: String): Single<T> {
    return doOnSubscribe { Timber.d("$tag: onSubscribe") }
        .doOnDispose { Timber.d("$tag: onDispose") }
        .doOnSuccess { Timber.d("$tag: onNext: $it") }
        .doOnError { Timber.d("$tag: onError $it") }
}

/**
 * Completable emits no items, so only subscribe, dispose, complete and error are logged.
 */
fun Completable.logEvents(tag: String): Completable {
    return doOnSubscribe { Timber.d("$tag: onSubscribe") }
        .doOnDispose { Timber.d("$tag: onDispose") }
        .doOnComplete { Timber.d("$tag: onComplete") }
        .doOnError { Timber.d("$tag: onError $it") }
}
