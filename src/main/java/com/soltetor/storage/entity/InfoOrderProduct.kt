/*
 * A flattened product row with its optional info and order columns, used as the result type of the
 * list and detail queries and registered as a database view.
 */
package com.soltetor.storage.entity

import androidx.room.DatabaseView

import java.util.Date

/**
 * The info and order fields are nullable because the queries left join those tables, so a product
 * with no matching row yields nulls there.
 */
@DatabaseView(VIEW_INFO_ORDER_PRODUCT_SELECT, viewName = "info_order_product")
data class InfoOrderProduct(
    val uid: String,
    val referenceNumber: String,
    val itemNumber: String,
    val searchTags: String,
    val description: String,
    val secondaryDescription: String?,
    val imageUrl: String?,
    val scanOnly: Boolean,
    val scannedAt: Date?,
    val orderedAt: Date?,
    val searchedAt: Date?,
    var purchasedAt: Date?,
    val minimumStock: Int?,
    val targetAmount: Int?,
    val amount: Int?
)
