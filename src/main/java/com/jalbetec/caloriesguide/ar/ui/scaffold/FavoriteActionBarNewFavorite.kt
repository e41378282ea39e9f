package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * Callback to navigate to the new favorite screen; used by [FavoriteActionBar].
 */
@Suppress("FunctionName")
internal fun FavoriteActionBarNewFavorite(navController: NavHostController) = {
    navController.navigate(Destination.NewFavorite.route)
    Unit
}
