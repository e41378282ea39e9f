/*
 * Room entity for a food category, keyed by a supplied catId that SubCategory rows refer to.
 */
package com.jalbetec.caloriesguide.ar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_category")
data class Category(
    @PrimaryKey
    val catId: Int,
    val catName: String
)
