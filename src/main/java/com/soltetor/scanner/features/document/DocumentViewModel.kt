/*
 * Keeps the latest chosen document language in a BehaviorSubject: selectDocumentWithUrl pushes a
 * choice, and each subscriber to selectedDocument gets the current value replayed, then later
 * ones, on the main thread.
 */
package com.soltetor.scanner.features.document

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class DocumentViewModel @Inject constructor() : ViewModel() {
    private val selectedDocument: BehaviorSubject<DocumentLanguage> = BehaviorSubject.create()

    fun selectedDocument(): Observable<DocumentLanguage> = selectedDocument.observeOn(AndroidSchedulers.mainThread())

    fun selectDocumentWithUrl(documentLanguage: DocumentLanguage) {
        selectedDocument.onNext(documentLanguage)
    }
}
