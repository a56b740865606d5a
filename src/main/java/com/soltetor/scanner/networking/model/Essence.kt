/*
 * Holds a product uid, last purchase Date and quantity, with a Moshi-generated adapter.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Essence(
  val productUid: String,
  val lastPurchasedAt: Date,
  val lastPurchasedQuantity: Int
)
