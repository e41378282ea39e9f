package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.runtime.MutableState

/**
 * Callback to show the daily calories dialog; used by [DailyCaloriesActionBar].
 */
@Suppress("FunctionName")
internal fun DailyCaloriesActionBarShowDialog(showDialog: MutableState<Boolean>) = {
    showDialog.value = true
}
