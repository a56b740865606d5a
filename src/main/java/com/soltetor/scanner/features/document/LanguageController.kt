package com.soltetor.scanner.features.document

import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.base.epoxy.EpoxyField

class LanguageController(
    private val select: (DocumentLanguage) -> Unit
) : EpoxyController() {

    // region Properties

    var documents by EpoxyField<List<Pair<DocumentLanguage, Boolean>>>(emptyList())

    /**
     * The index of the first selected row plus one. With no selection this is -1 + 1 = 0.
     */
    val selection: Int get() = documents.indexOfFirst { it.second } + 1

    // endregion

    override fun buildModels() {
        var index = 0L
        for ((document, selected) in documents) {
            document {
                // Adding the index keeps model ids unique even when two documents share a url.
                id(document.url, index)
                language(document.localizedLanguageName())
                selected(selected)
                onClick { select(document) }
            }
            index++
        }
    }
}
