/*
 * Builds the composable body for the favorites destination. It draws the favorites screen, then
 * calls showFlaggedInterstitial with the shared view model and the interstitial callback each time
 * the body composes.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.ui.screens.FavoritesScreen
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

internal fun FavoritesRoute(
    navController: NavHostController,
    viewModel: SharedViewModel,
    showAdMobInterstitial: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FavoritesScreen(navController, viewModel)
    showFlaggedInterstitial(viewModel, showAdMobInterstitial)
}
