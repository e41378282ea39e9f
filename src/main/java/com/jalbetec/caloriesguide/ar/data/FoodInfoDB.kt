/*
 * Room database that holds the five entity tables at schema version 2 and hands out its two DAOs
 * for all access. Callers obtain readOnlyDao for the category and item data, and readWriteDao for
 * daily entries and favorites.
 */
package com.jalbetec.caloriesguide.ar.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.jalbetec.caloriesguide.ar.data.dao.ReadOnlyDao
import com.jalbetec.caloriesguide.ar.data.dao.ReadWriteDao
import com.jalbetec.caloriesguide.ar.data.model.Category
import com.jalbetec.caloriesguide.ar.data.model.DailyCalories
import com.jalbetec.caloriesguide.ar.data.model.Favorite
import com.jalbetec.caloriesguide.ar.data.model.Item
import com.jalbetec.caloriesguide.ar.data.model.SubCategory

@Database(
    entities = [Category::class, SubCategory::class, Item::class, DailyCalories::class, Favorite::class],
    version = 2,
    exportSchema = false
)
/**
 * Applies the Date-to-Long converters to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class FoodInfoDB : RoomDatabase() {
    abstract fun readOnlyDao(): ReadOnlyDao
    abstract fun readWriteDao(): ReadWriteDao
}
