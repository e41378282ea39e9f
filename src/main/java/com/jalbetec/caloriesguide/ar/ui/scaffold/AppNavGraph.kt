/*
 * Registers the app's screens on a navigation graph builder, so it is meant to be called inside a
 * NavHost's builder block. Each destination pairs a route from Destination with typed arguments,
 * optional enter and exit transitions and a content factory. The factories capture the controller,
 * the shared view model, the top bar title state or the ad callback, and only some destinations
 * receive each of these. Argument names must match the placeholders in the matching route string
 * for their values to be parsed as the declared types.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import com.jalbetec.caloriesguide.ar.ui.screens.SocialScreen
import com.jalbetec.caloriesguide.ar.ui.screens.TargetCaloriesScreen
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * App navigation graph.
 *
 * Registers all composable destinations on the NavHost's graph builder.
 *
 * @param navController NavHostController for navigation between screens.
 * @param viewModel Shared ViewModel.
 * @param topBarTitle State holder for the current screen's top bar title.
 * @param showAdMobInterstitial Callback to show AdMob interstitial on specific screens.
 */
fun NavGraphBuilder.appNavGraph(
    navController: NavHostController,
    viewModel: SharedViewModel,
    topBarTitle: MutableState<String>,
    showAdMobInterstitial: () -> Unit,
) {
    // Home declares no arguments and gets only the controller and view model, so it does not set
    // the top bar title.
    composable(
        route = Destination.Home.route,
        enterTransition = homeEnter,
        exitTransition = homeExit,
        content = homeContent(navController, viewModel),
    )

    // The category id is parsed as an Int, so a non-numeric value in that slot fails to parse. The
    // name is passed along with the title state so the content can set the top bar title.
    composable(
        route = Destination.SubCategory.route,
        arguments = listOf(navArgument("cat_id") { type = NavType.IntType }, navArgument("cat_name") { type = NavType.StringType }),
        enterTransition = subCategoryEnter,
        exitTransition = subCategoryExit,
        content = subCategoryContent(navController, viewModel, topBarTitle),
    )

    // Item lists are reached by subcategory id and name, and like subcategories they receive the
    // top bar title state.
    composable(
        route = Destination.ItemList.route,
        arguments = listOf(navArgument("sub_cat_id") { type = NavType.IntType }, navArgument("sub_cat_name") { type = NavType.StringType }),
        enterTransition = itemListEnter,
        exitTransition = itemListExit,
        content = itemListContent(navController, viewModel, topBarTitle),
    )

    // The item's fields travel in the route itself, so the detail screen can be drawn from the
    // arguments. Only the id and calories are typed as Int; the unit and size stay strings.
    composable(
        route = Destination.ItemDetail.route,
        arguments = listOf(
            navArgument("item_id") { type = NavType.IntType },
            navArgument("item_name") { type = NavType.StringType },
            navArgument("item_unit") { type = NavType.StringType },
            navArgument("item_size") { type = NavType.StringType },
            navArgument("item_cal") { type = NavType.IntType },
        ),
        enterTransition = itemDetailEnter,
        exitTransition = itemDetailExit,
        content = itemDetailContent(navController, viewModel),
    )

    // This uses the same five-field layout as item detail under fav_ prefixes, and the same
    // transitions as NewFavorite.
    composable(
        route = Destination.FavoriteDetail.route,
        arguments = listOf(
            navArgument("fav_id") { type = NavType.IntType },
            navArgument("fav_name") { type = NavType.StringType },
            navArgument("fav_unit") { type = NavType.StringType },
            navArgument("fav_size") { type = NavType.StringType },
            navArgument("fav_cal") { type = NavType.IntType },
        ),
        enterTransition = FavoritesEnterTransition,
        exitTransition = FavoritesExitTransition,
        content = favoriteDetailContent(navController, viewModel),
    )

    // DailyDetailRoute gets only the view model, with no controller, so that screen gets no
    // navigation handle from this call.
    composable(
        route = Destination.DailyDetail.route,
        arguments = listOf(
            navArgument("daily_id") { type = NavType.IntType },
            navArgument("daily_name") { type = NavType.StringType },
            navArgument("daily_unit") { type = NavType.StringType },
            navArgument("daily_size") { type = NavType.StringType },
            navArgument("daily_cal") { type = NavType.IntType },
        ),
        enterTransition = dailyDetailEnter,
        exitTransition = dailyDetailExit,
        content = DailyDetailRoute(viewModel),
    )

    // Favorites and CaloriesHistory are the only destinations handed the interstitial callback.
    composable(
        route = Destination.Favorites.route,
        enterTransition = FavoriteEnterTransition,
        exitTransition = FavoriteExitTransition,
        content = FavoritesRoute(navController, viewModel, showAdMobInterstitial),
    )

    // There are no arguments or transitions here, and the screen captures none of the shared
    // parameters.
    composable(
        route = Destination.TargetCalories.route,
        content = { TargetCaloriesScreen() },
    )

    // Social is likewise built with no arguments and uses the NavHost default transitions.
    composable(
        route = Destination.Social.route,
        content = { SocialScreen() },
    )

    // NewFavorite reuses the favorite-detail transitions rather than those of the Favorites list.
    composable(
        route = Destination.NewFavorite.route,
        enterTransition = FavoritesEnterTransition,
        exitTransition = FavoritesExitTransition,
        content = NewFavoriteRoute(navController, viewModel),
    )

    // SearchRoute takes the view model before the controller, the reverse of the other content
    // builders. No transitions are set, so the NavHost defaults apply.
    composable(
        route = Destination.Search.route,
        content = SearchRoute(viewModel, navController),
    )

    // History is the second screen that can trigger the interstitial.
    composable(
        route = Destination.CaloriesHistory.route,
        enterTransition = DailyCaloriesEnterTransition,
        exitTransition = DailyCaloriesExitTransition,
        content = caloriesHistoryContent(navController, viewModel, showAdMobInterstitial),
    )

    // The date is passed as a plain string, and this route does no date parsing.
    composable(
        route = Destination.DailyCaloriesList.route,
        arguments = listOf(
            navArgument("daily_date") { type = NavType.StringType },
        ),
        enterTransition = dailyCaloriesListEnter,
        exitTransition = dailyCaloriesListExit,
        content = dailyCaloriesListContent(navController, viewModel),
    )
}
