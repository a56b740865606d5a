/*
 * Builds one Epoxy row per document from documents, each showing the localized language name and
 * its selected flag. A tap on a row hands that row's document to the select callback.
 */
package com.soltetor.scanner.features.document

import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.base.epoxy.EpoxyField

class LanguageController(
    private val select: (DocumentLanguage) -> Unit
) : EpoxyController() {

    // region Properties

    var documents by EpoxyField<List<Pair<DocumentLanguage, Boolean>>>(emptyList())

    /**
     * The index of the first selected row; 0 with no selection.
     */
    val selection: Int get() = documents.indexOfFirst { it.second }.coerceAtLeast(0)

    // endregion

    override fun buildModels() {
        var index = 0L
        for ((document, selected) in documents) {
            document {
                // The running index joins the url in the id, so repeated urls still give each row
                // its own id.
                id(document.url, index)
                language(document.localizedLanguageName())
                selected(selected)
                onClick { select(document) }
            }
            index++
        }
    }
}
