package com.soltetor.storage.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Documents are loaded by matching their productUid to the embedded uid.
 */
data class DetailProduct(
    @Embedded val product: InfoOrderProduct,
    @Relation(
        parentColumn = "uid",
        entityColumn = "productUid"
    )
    val documents: List<Document>
)
