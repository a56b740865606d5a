/*
 * Room migration from schema 4 to 5 that adds a scanOnly flag to product and rebuilds the
 * info_order_product view to include it.
 */
package com.soltetor.scanner.di.app

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite cannot alter a view, so it is dropped here and recreated below with the new
        // column.
        database.execSQL(
                "DROP VIEW info_order_product"
        )
        database.execSQL(
                "ALTER TABLE product ADD COLUMN scanOnly INTEGER NOT NULL DEFAULT 0"
        )
        // LEFT JOINs keep every product even without matching info or order rows; those columns
        // then read as NULL.
        database.execSQL(
                "CREATE VIEW `info_order_product` AS SELECT product.uid, product.referenceNumber, product.itemNumber, product.searchTags, product.description, product.secondaryDescription, product.imageUrl, product.scanOnly, product_info.scannedAt, product_info.orderedAt, product_info.searchedAt, product_info.purchasedAt, product_info.minimumStock, product_info.targetAmount, product_order.amount " +
                        "FROM product " +
                        "LEFT JOIN product_info ON product.referenceNumber = product_info.referenceNumber " +
                        "LEFT JOIN product_order ON product.referenceNumber = product_order.referenceNumber"
        )
    }
}
