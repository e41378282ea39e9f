/*
 * Room entity for one logged food entry. dailyItemDate is stored as epoch milliseconds and groups
 * entries into days in the ReadWriteDao queries.
 */
package com.jalbetec.caloriesguide.ar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "table_daily")
data class DailyCalories(
    @PrimaryKey(autoGenerate = true)
    val dailyId: Int = 0,
    val dailyItemName: String,
    val dailyItemUnit: String,
    var dailyItemSize: Int,
    var dailyItemCal: Int,
    val dailyItemDate: Date
)
