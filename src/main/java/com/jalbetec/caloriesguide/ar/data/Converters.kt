/*
 * Room type converters that store a Date as epoch milliseconds in a Long column and rebuild it,
 * with null passing through as null.
 */
package com.jalbetec.caloriesguide.ar.data

import androidx.room.TypeConverter
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
