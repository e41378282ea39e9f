package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

/**
 * Callback to navigate back up in the navigation graph; used by [EditDailyCaloriesActionBar].
 */
@Suppress("FunctionName")
internal fun EditDailyCaloriesActionBarNavigateUp(navController: NavHostController) = {
    navController.navigateUp()
    Unit
}
