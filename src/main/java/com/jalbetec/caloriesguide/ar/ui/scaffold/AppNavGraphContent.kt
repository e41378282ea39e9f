/*
 * Turns each navigation destination into the content lambda the nav host composes for it. Each
 * lambda reads its route arguments from the back stack entry, writes the top bar title where one
 * is passed in, then calls its screen with the shared view model. Required arguments are forced
 * with !!, so a missing one throws during composition; daily_date is the only exception and simply
 * shows nothing. The history destination also hands the view model's interstitial flag to
 * showFlaggedInterstitial after composing its screen.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.ui.screens.CaloriesHistoryScreen
import com.jalbetec.caloriesguide.ar.ui.screens.DailyCaloriesListScreen
import com.jalbetec.caloriesguide.ar.ui.screens.FavoriteDetailScreen
import com.jalbetec.caloriesguide.ar.ui.screens.HomeScreen
import com.jalbetec.caloriesguide.ar.ui.screens.ItemDetailScreen
import com.jalbetec.caloriesguide.ar.ui.screens.ItemListScreen
import com.jalbetec.caloriesguide.ar.ui.screens.SubCategoryScreen
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

/**
 * Home takes no route arguments, so the back stack entry is ignored.
 */
internal fun homeContent(
    navController: NavHostController,
    viewModel: SharedViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HomeScreen(navController, viewModel)
}

/**
 * Puts the category name in the top bar title before showing its sub-categories.
 */
internal fun subCategoryContent(
    navController: NavHostController,
    viewModel: SharedViewModel,
    topBarTitle: MutableState<String>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val catId = navBackStackEntry.arguments?.getInt("cat_id")
    val catName = navBackStackEntry.arguments?.getString("cat_name")

    topBarTitle.value = catName!!
    SubCategoryScreen(navController, viewModel, catId!!)
}

/**
 * getString yields null for an absent key, so subCatName!! throws when sub_cat_name is missing.
 * getInt returns 0 for an absent key, so subCatId!! throws only when the whole arguments bundle is
 * null. The title is written during composition, so it is set again on every recomposition of this
 * destination.
 */
internal fun itemListContent(
    navController: NavHostController,
    viewModel: SharedViewModel,
    topBarTitle: MutableState<String>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val subCatId = navBackStackEntry.arguments?.getInt("sub_cat_id")
    val subCatName = navBackStackEntry.arguments?.getString("sub_cat_name")

    topBarTitle.value = subCatName!!
    ItemListScreen(navController, viewModel, subCatId!!)
}

/**
 * item_size is declared a String in the graph, so it is read as one and converted.
 */
internal fun itemDetailContent(
    navController: NavHostController,
    viewModel: SharedViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val itemName = navBackStackEntry.arguments?.getString("item_name")
    val itemUnit = navBackStackEntry.arguments?.getString("item_unit")
    val itemSize = navBackStackEntry.arguments?.getString("item_size")!!.toInt()
    val itemCal = navBackStackEntry.arguments?.getInt("item_cal")

    ItemDetailScreen(navController, viewModel, itemName!!, itemUnit!!, itemSize, itemCal!!)
}

/**
 * fav_size is declared a String in the graph, so it is read as one and converted.
 */
internal fun favoriteDetailContent(
    navController: NavHostController,
    viewModel: SharedViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val favName = navBackStackEntry.arguments?.getString("fav_name")
    val favUnit = navBackStackEntry.arguments?.getString("fav_unit")
    val favSize = navBackStackEntry.arguments?.getString("fav_size")!!.toInt()
    val favCal = navBackStackEntry.arguments?.getInt("fav_cal")

    FavoriteDetailScreen(navController, viewModel, favName!!, favUnit!!, favSize, favCal!!)
}

/** Shows the interstitial that an add flagged (see showTheInterstitial), once. */
internal fun showFlaggedInterstitial(viewModel: SharedViewModel, showAdMobInterstitial: () -> Unit) {
    // The flag is cleared right after the callback runs, so recompositions of the history screen
    // do not call it again until something sets showTheInterstitial once more.
    if (viewModel.showTheInterstitial) {
        showAdMobInterstitial()
        viewModel.showTheInterstitial = false
    }
}

/**
 * The screen is composed first and the interstitial check runs after it, on every composition of
 * this destination.
 */
internal fun caloriesHistoryContent(
    navController: NavHostController,
    viewModel: SharedViewModel,
    showAdMobInterstitial: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CaloriesHistoryScreen(navController, viewModel)
    showFlaggedInterstitial(viewModel, showAdMobInterstitial)
}

/**
 * daily_date is the day's epoch milliseconds, carried as a String.
 */
internal fun dailyCaloriesListContent(
    navController: NavHostController,
    viewModel: SharedViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    navBackStackEntry.arguments?.getString("daily_date")?.toLong()?.let {
        // When the bundle or daily_date is absent, the safe calls end in null and nothing is
        // composed. A non-numeric string makes toLong throw instead; "86400000" becomes 86400000L.
        DailyCaloriesListScreen(navController, viewModel, it)
    }
}
