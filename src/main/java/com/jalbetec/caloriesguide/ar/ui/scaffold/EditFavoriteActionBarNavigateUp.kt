package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

/**
 * Callback to navigate back up in the navigation graph; used by [EditFavoriteActionBar].
 */
@Suppress("FunctionName")
internal fun EditFavoriteActionBarNavigateUp(navController: NavHostController) = {
    navController.navigateUp()
    Unit
}
