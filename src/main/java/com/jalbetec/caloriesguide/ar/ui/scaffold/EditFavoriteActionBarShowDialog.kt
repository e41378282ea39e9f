package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.runtime.MutableState

/**
 * Callback to show the edit favorite dialog; used by [EditFavoriteActionBar].
 */
@Suppress("FunctionName")
internal fun EditFavoriteActionBarShowDialog(showDialog: MutableState<Boolean>) = {
    showDialog.value = true
}
