/*
 * Holds one order line: a product uid and its requested quantity.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOrder(
    val uid: String,
    val quantity: Int
)
