/*
 * Holds a document type and its localizations, with a Moshi-generated JSON adapter.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Document(
  val documentType: String,
  val localizations: List<DocumentLocalization>
)
