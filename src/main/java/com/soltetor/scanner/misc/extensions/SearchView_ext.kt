/*
 * Turns SearchView text edits into an RxJava Observable that emits each new text and ignores
 * submits. Disposing the subscription clears the listener.
 */
package com.soltetor.scanner.misc.extensions

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

fun SearchView.queryTextChanges(): Observable<String> = Observable.create { emitter ->
    this@queryTextChanges.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning true marks submit as handled, so the SearchView's default submit action is
        // skipped.
        override fun onQueryTextSubmit(query: String): Boolean = true

        override fun onQueryTextChange(newText: String): Boolean {
            emitter.onNext(newText)
            return true
        }
    })

    emitter.setDisposable(Disposables.fromAction { this@queryTextChanges.setOnQueryTextListener(null) })
}
