package com.soltetor.storage.entity

import java.util.Date

/**
 * Only the two keys are required; all four dates and both stock amounts may be null.
 */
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
