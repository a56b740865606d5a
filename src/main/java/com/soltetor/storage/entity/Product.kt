/*
 * Defines the Room table of products and a shared SELECT that pairs each product with its tracking
 * info and its order amount.
 */
package com.soltetor.storage.entity

import androidx.room.Entity

/**
 * The LEFT JOINs keep products that have no info or order row, and those columns come back null.
 * Both joined tables are keyed on referenceNumber, so each product yields at most one row.
 */
const val VIEW_INFO_ORDER_PRODUCT_SELECT = "SELECT product.uid, product.referenceNumber, product.itemNumber, product.searchTags, " +
        "product.description, product.secondaryDescription, product.imageUrl, product.scanOnly, " +
        "product_info.scannedAt," +
        " product_info.orderedAt, product_info.searchedAt, product_info.purchasedAt, " +
        "product_info.minimumStock, product_info.targetAmount, product_order.amount " +
        "FROM product " +
        "LEFT JOIN product_info ON product.referenceNumber = product_info.referenceNumber " +
        "LEFT JOIN product_order ON product.referenceNumber = product_order.referenceNumber"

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
