package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.runtime.MutableState

/**
 * Callback to show the favorite dialog; used by [FavoriteActionBar].
 */
@Suppress("FunctionName")
internal fun FavoriteActionBarShowDialog(showDialog: MutableState<Boolean>) = {
    showDialog.value = true
}
