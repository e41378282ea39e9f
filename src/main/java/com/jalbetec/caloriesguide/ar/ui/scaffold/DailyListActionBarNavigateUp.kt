package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

/**
 * Callback to navigate back up in the navigation graph; used by [DailyListActionBar].
 */
@Suppress("FunctionName")
internal fun DailyListActionBarNavigateUp(navController: NavHostController) = {
    navController.navigateUp()
    Unit
}
