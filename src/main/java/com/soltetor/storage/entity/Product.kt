package com.soltetor.storage.entity

/**
 * Only secondaryDescription and imageUrl may be null; every other field is required.
 */
data class Product(
    var uid: String,
    var referenceNumber: String,
    val itemNumber: String,
    val searchTags: String,
    var description: String,
    var secondaryDescription: String?,
    var imageUrl: String?,
    var scanOnly: Boolean,
    val lastUpdated: Long
)
