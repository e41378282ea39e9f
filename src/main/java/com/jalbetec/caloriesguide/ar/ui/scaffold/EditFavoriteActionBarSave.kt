package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

/**
 * Callback to save changes to the favorite being edited and to navigate back up in the navigation
 * graph; used by [EditFavoriteActionBar].
 */
@Suppress("FunctionName")
internal fun EditFavoriteActionBarSave(
    viewModel: SharedViewModel,
    navController: NavHostController,
) = {
    viewModel.updateFavorite()
    navController.navigateUp()
    Unit
}
