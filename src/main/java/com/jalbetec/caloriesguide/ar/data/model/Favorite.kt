/*
 * Room entity for a saved food portion; a favId of 0 lets Room generate the key when inserting.
 */
package com.jalbetec.caloriesguide.ar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_favourite")
data class Favorite(
    @PrimaryKey(autoGenerate = true) val favId: Int = 0,
    val favItemName: String,
    val favUnit: String,
    var favSize: Int,
    var favCal: Int
)
