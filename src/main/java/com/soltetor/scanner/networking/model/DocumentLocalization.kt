/*
 * Holds a language code, URL and description, all three required, with a Moshi-generated adapter.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentLocalization(
  val languageCode: String,
  val url: String,
  val description: String
)
