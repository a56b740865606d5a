package com.soltetor.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.soltetor.storage.converter.DateTypeConverter
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.Document
import com.soltetor.storage.entity.InfoOrderProduct
import com.soltetor.storage.entity.Product
import com.soltetor.storage.entity.ProductInfo
import com.soltetor.storage.entity.ProductOrder

/**
 * Version 5 of the schema. Changing any entity below needs a higher version number and a Room
 * migration, or opening an existing database fails.
 */
@Database(
    entities = [
        Product::class,
        Document::class,
        ProductInfo::class,
        ProductOrder::class],
    views = [InfoOrderProduct::class],
    version = 5)
@TypeConverters(DateTypeConverter::class)
abstract class AppDatabase : RoomDatabase()
{
    abstract fun productDao(): ProductDao
}
