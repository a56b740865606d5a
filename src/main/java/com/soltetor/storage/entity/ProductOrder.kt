package com.soltetor.storage.entity

/**
 * referenceNumber is the column the order select joins products on.
 */
data class ProductOrder(
    var productUid: String,
    var referenceNumber: String,
    var amount: Int
)
