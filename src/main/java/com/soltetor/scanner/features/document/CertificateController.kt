/*
 * Renders the activity's (document, selected) pairs as one Epoxy row each, in list order, and
 * reports a row click by passing that row's document to the select callback given at construction.
 */
package com.soltetor.scanner.features.document

import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.base.epoxy.EpoxyField

class CertificateController(
  private val select: (DocumentLanguage) -> Unit
) : EpoxyController() {

  var documents: List<Pair<DocumentLanguage, Boolean>> by EpoxyField(emptyList())

  /**
   * The position of the selected entry; 0 when no entry is selected.
   */
  fun getSelection() = documents.indexOfFirst { (_, selected) -> selected }.coerceAtLeast(0)

  override fun buildModels() {
    documents.forEachIndexed { index, (document, selected) ->
      DocumentModel_()
          .id(document.url, index.toLong())
          .language(document.description)
          .selected(selected)
          .onClick { select(document) }
          .addTo(this)
    }
  }
}
