package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

/**
 * Callback to update the daily calories and to navigate back up in the navigation
 * graph; used by [EditDailyCaloriesActionBar].
 */
@Suppress("FunctionName")
internal fun EditDailyCaloriesActionBarSave(
    viewModel: SharedViewModel,
    navController: NavHostController,
) = {
    viewModel.updateDailyCalories()
    navController.navigateUp()
    Unit
}
