/*
 * Room entity for a food item that belongs to a subcategory through subCatId. Size and calories
 * are required, while the other nutrient columns are nullable.
 */
package com.jalbetec.caloriesguide.ar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_item")
data class Item(
    @PrimaryKey
    val itemId: Int,
    val subCatId: Int,
    val itemName: String,
    val itemUnit: String,
    val itemSize: Int,
    val itemCal: Int,
    val itemFat: Int?,
    val itemCb: Int?,
    val itemSugar: Int?,
    val itemPro: Int?,
    val itemFiber: Int?
)
