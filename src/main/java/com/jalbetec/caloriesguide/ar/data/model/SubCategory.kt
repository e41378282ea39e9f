/*
 * Room entity for a subcategory whose catId matches a Category, and whose subCatId is referenced
 * by items.
 */
package com.jalbetec.caloriesguide.ar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_sub_category")
data class SubCategory(
    @PrimaryKey
    val subCatId: Int,
    val subCatName: String,
    val catId: Int
)
