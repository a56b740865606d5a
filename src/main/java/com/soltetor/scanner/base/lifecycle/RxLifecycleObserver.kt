/*
 * Turns a LifecycleOwner's lifecycle into an Observable of Lifecycle.State: each subscriber gets
 * the current state at once, then the state again after every lifecycle event, until it disposes.
 */
package com.soltetor.scanner.base.lifecycle

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

object RxLifecycleObserver {
    fun create(owner: LifecycleOwner): Observable<Lifecycle.State> {
        return Observable.create { emitter ->
            val lifecycle = owner.lifecycle

            // emit the current state right away
            if (!emitter.isDisposed) {
                emitter.onNext(lifecycle.currentState)
            }

            val lifecycleObserver = GenericLifecycleObserver { _, _ ->
                if (!emitter.isDisposed) {
                    emitter.onNext(lifecycle.currentState)
                }
            }
            lifecycle.addObserver(lifecycleObserver)

            // Disposing removes the observer; otherwise it would stay attached to the lifecycle
            // and keep holding the emitter.
            emitter.setDisposable(Disposables.fromAction {
                lifecycle.removeObserver(lifecycleObserver)
            })
        }
    }

}
