package com.soltetor.storage.entity

import androidx.room.Entity

/**
 * The composite key allows one document per product, type, language and url. Upserts replace it
 * by this key.
 */
@Entity(
    tableName = "product_document",
    primaryKeys = ["productUid", "documentType", "languageCode", "url"]
)
data class Document(
    val productUid: String,
    val documentType: String,
    val languageCode: String,
    val url: String,
    val lastUpdated: Long,
    val description: String
)
