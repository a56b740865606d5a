/*
 * Builds one clickable row model per language/flag pair in documents, forwarding each row's click
 * to select.
 */
package com.soltetor.scanner.features.document

import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.base.epoxy.EpoxyField

class DocumentController(private val select: (DocumentLanguage) -> Unit) : EpoxyController() {

    var documents: List<Pair<DocumentLanguage, Boolean>> by EpoxyField(emptyList())

    /**
     * One-based position of the first selected pair, or 0 if none; with the second pair selected,
     * this gives 1 + 1 = 2.
     */
    val selection: Int
        get() = documents.indexOfFirst { it.second } + 1

    override fun buildModels() {
        documents.forEachIndexed { index,
                                   documentWithSelection ->
            document {
                // The id combines url with list position.
                id(documentWithSelection.first.url, index.toLong())
                language(documentWithSelection.first.localizedLanguageName())
                selected(documentWithSelection.second)
                onClick { select(documentWithSelection.first) }
            }
        }
    }
}
