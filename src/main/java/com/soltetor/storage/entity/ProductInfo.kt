/*
 * Room table of per-product tracking dates and stock thresholds, one row per reference number,
 * with all tracking fields nullable.
 */
package com.soltetor.storage.entity

import androidx.room.Entity
import androidx.room.ForeignKey

import java.util.Date

/**
 * Deleting the parent product cascades to this row.
 */
@Entity(
    tableName = "product_info",
    primaryKeys = ["referenceNumber"],
    foreignKeys = [ForeignKey(entity = Product::class, parentColumns = ["referenceNumber"],
        childColumns = ["referenceNumber"], onDelete = ForeignKey.CASCADE)]
)
data class ProductInfo(
    var productUid: String,
    var referenceNumber: String,
    var scannedAt: Date?,
    var orderedAt: Date?,
    var searchedAt: Date?,
    var purchasedAt: Date?,
    var minimumStock: Int?,
    var targetAmount: Int?
)
