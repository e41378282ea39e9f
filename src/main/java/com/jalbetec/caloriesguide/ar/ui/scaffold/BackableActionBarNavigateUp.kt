package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

/**
 * Callback to navigate back up in the navigation graph; used by [BackableActionBar].
 */
@Suppress("FunctionName")
internal fun BackableActionBarNavigateUp(navController: NavHostController) = {
    navController.navigateUp()
    Unit
}
