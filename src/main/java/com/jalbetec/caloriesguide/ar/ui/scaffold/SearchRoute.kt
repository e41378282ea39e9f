/*
 * Returns the composable body for the search destination, drawing the search screen with the
 * shared view model and the navigation controller.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.ui.screens.SearchScreen
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

internal fun SearchRoute(
    viewModel: SharedViewModel,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SearchScreen(viewModel, navController)
}
