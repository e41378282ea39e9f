package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * Callback to navigate to the search screen; used by [HomeActionBar].
 */
@Suppress("FunctionName")
internal fun HomeActionBarSearch(navController: NavHostController) = {
    navController.navigate(Destination.Search.route, HomeActionBarSearchOptions)
}
