/*
 * Room migration from schema 3 to 4: it empties product and product_document, then adds a non-null
 * text description column with a default, so no old rows survive.
 */
package com.soltetor.scanner.di.app

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM product")
        database.execSQL("DELETE FROM product_document")
        database.execSQL(
                "ALTER TABLE product_document ADD COLUMN description TEXT NOT NULL DEFAULT ''"
        )
    }
}
