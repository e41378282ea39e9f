package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.runtime.MutableState

/**
 * Callback to show the daily list dialog; used by [DailyListActionBar].
 */
@Suppress("FunctionName")
internal fun DailyListActionBarShowDialog(showDialog: MutableState<Boolean>) = {
    showDialog.value = true
}
