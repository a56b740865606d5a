/*
 * Holds product data read through a Moshi-generated adapter, and only description,
 * secondaryDescription and imageUrl may be null.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
        val uid: String,
        val productReferenceNumber: String,
        val itemNumber: String,
        val searchTags: String,
        val description: String?,
        val secondaryDescription: String?,
        val imageUrl: String?,
        val documents: List<Document>,
        val scanOnly: Boolean
)
