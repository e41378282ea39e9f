package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

// Same rule as the transition objects: leaving for a deeper screen slides left, coming back slides
// right, and any other route returns null so the nav host's own transition applies.

private typealias Scope = AnimatedContentTransitionScope<NavBackStackEntry>

private fun Scope.slideIn(direction: SlideDirection) =
    slideIntoContainer(direction, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))

private fun Scope.slideOut(direction: SlideDirection) =
    slideOutOfContainer(direction, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))

/** Enters from [parent] sliding left, or back from [child] sliding right. */
private fun enter(parent: Destination?, child: Destination?): Scope.() -> EnterTransition? = {
    when (initialState.destination.route) {
        parent?.route -> slideIn(SlideDirection.Left)
        child?.route -> slideIn(SlideDirection.Right)
        else -> null
    }
}

/** Leaves for [child] sliding left, or back to [parent] sliding right. */
private fun exit(parent: Destination?, child: Destination?): Scope.() -> ExitTransition? = {
    when (targetState.destination.route) {
        child?.route -> slideOut(SlideDirection.Left)
        parent?.route -> slideOut(SlideDirection.Right)
        else -> null
    }
}

internal val homeEnter = enter(null, Destination.SubCategory)
internal val homeExit = exit(null, Destination.SubCategory)
internal val subCategoryEnter = enter(Destination.Home, Destination.ItemList)
internal val subCategoryExit = exit(Destination.Home, Destination.ItemList)
internal val itemListEnter = enter(Destination.SubCategory, Destination.ItemDetail)
internal val itemListExit = exit(Destination.SubCategory, Destination.ItemDetail)
internal val itemDetailEnter = enter(Destination.ItemList, null)
internal val itemDetailExit = exit(Destination.ItemList, null)
internal val dailyCaloriesListEnter = enter(Destination.CaloriesHistory, Destination.DailyDetail)
internal val dailyCaloriesListExit = exit(Destination.CaloriesHistory, Destination.DailyDetail)
internal val dailyDetailEnter = enter(Destination.DailyCaloriesList, null)
internal val dailyDetailExit = exit(Destination.DailyCaloriesList, null)
