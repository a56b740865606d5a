/*
 * Lets Room store Date fields as Long millisecond timestamps and read them back, passing null
 * through unchanged in both directions.
 */
package com.soltetor.storage.converter

import androidx.room.TypeConverter

import java.util.Date

/**
 *  Room type converter for dates
 */
class DateTypeConverter
{
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return if (date != null) date.getTime() else null
    }

}
