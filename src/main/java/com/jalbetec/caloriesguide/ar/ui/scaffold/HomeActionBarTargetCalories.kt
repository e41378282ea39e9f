package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * Callback to navigate to the target calories screen; used by [HomeActionBar].
 */
@Suppress("FunctionName")
internal fun HomeActionBarTargetCalories(navController: NavHostController) = {
    navController.navigate(Destination.TargetCalories.route, HomeActionBarTargetCaloriesOptions)
}
