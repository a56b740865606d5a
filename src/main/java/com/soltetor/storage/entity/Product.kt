package com.soltetor.storage.entity

import androidx.room.Entity

/**
 * Only secondaryDescription and imageUrl may be null; every other field is required.
 */
@Entity(tableName = "product", primaryKeys = ["referenceNumber"])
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
