/*
 * Room table storing one order amount per product reference number.
 */
package com.soltetor.storage.entity

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Rows need an existing product and are deleted along with it.
 */
@Entity(
    tableName = "product_order",
    primaryKeys = ["referenceNumber"],
    foreignKeys = [ForeignKey(entity = Product::class, parentColumns = ["referenceNumber"],
        childColumns = ["referenceNumber"], onDelete = ForeignKey.CASCADE)]
)
data class ProductOrder(
    var productUid: String,
    var referenceNumber: String,
    var amount: Int
)
