package com.soltetor.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one document per product, type and language. Upserts replace it by this
 * key.
 */
@Entity(
    tableName = "document",
    primaryKeys = ["product_uid", "document_type", "language_code"]
)
data class Document(
    @ColumnInfo(name = "product_uid") val productUid: String,
    @ColumnInfo(name = "document_type") val documentType: String,
    @ColumnInfo(name = "language_code") val languageCode: String,
    val url: String,
    @ColumnInfo(name = "last_updated") val lastUpdated: Long,
    val description: String
)
