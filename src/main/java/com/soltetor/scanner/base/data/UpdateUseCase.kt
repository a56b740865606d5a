/*
 * Base for use cases that run a blocking action on the IO scheduler without waiting, tagged with
 * the class name for logEvents, with any error swallowed by onErrorComplete.
 */
package com.soltetor.scanner.base.data

import com.soltetor.scanner.misc.extensions.logEvents

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class UpdateUseCase {
    protected fun doInBackground(action: () -> Unit) {
        Completable.fromCallable(action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .logEvents(javaClass.toString())
            .onErrorComplete()
            .subscribe()
    }
}
