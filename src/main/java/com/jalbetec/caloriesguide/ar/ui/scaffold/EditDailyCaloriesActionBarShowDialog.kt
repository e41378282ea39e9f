package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.runtime.MutableState

/**
 * Callback to show the edit daily calories dialog; used by [EditDailyCaloriesActionBar].
 */
@Suppress("FunctionName")
internal fun EditDailyCaloriesActionBarShowDialog(showDialog: MutableState<Boolean>) = {
    showDialog.value = true
}
