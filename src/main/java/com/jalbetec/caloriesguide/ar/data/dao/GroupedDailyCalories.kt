/*
 * Result row of the per-day calorie sum query; Room fills it by the column aliases total and date.
 */
package com.jalbetec.caloriesguide.ar.data.dao

import java.util.Date

data class GroupedDailyCalories(
    val total: Int,
    var date: Date
)
