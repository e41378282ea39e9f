/*
 * Returns the composable body for the new favorite destination, which draws the new favorite
 * screen with the navigation controller and the shared view model.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.ui.screens.NewFavoriteScreen
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

internal fun NewFavoriteRoute(
    navController: NavHostController,
    viewModel: SharedViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NewFavoriteScreen(navController, viewModel)
}
