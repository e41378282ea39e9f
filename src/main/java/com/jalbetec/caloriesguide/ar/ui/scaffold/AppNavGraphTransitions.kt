package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

// Same rule as the transition objects: leaving for a deeper screen slides left, coming back slides
// right, and any other route returns null so the nav host's own transition applies.

internal val homeEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    if (initialState.destination.route == Destination.SubCategory.route) {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
    } else null
}

internal val homeExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    if (targetState.destination.route == Destination.SubCategory.route) {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
    } else null
}

internal val subCategoryEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    when (initialState.destination.route) {
        Destination.Home.route -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        Destination.ItemList.route -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        else -> null
    }
}

internal val subCategoryExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    when (targetState.destination.route) {
        Destination.ItemList.route -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        Destination.Home.route -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        else -> null
    }
}

internal val itemListEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    when (initialState.destination.route) {
        Destination.SubCategory.route -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        Destination.ItemDetail.route -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        else -> null
    }
}

internal val itemListExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    when (targetState.destination.route) {
        Destination.ItemDetail.route -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        Destination.SubCategory.route -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        else -> null
    }
}

internal val itemDetailEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    if (initialState.destination.route == Destination.ItemList.route) {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
    } else null
}

internal val itemDetailExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    if (targetState.destination.route == Destination.ItemList.route) {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
    } else null
}

internal val dailyCaloriesListEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    when (initialState.destination.route) {
        Destination.CaloriesHistory.route -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        Destination.DailyDetail.route -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        else -> null
    }
}

internal val dailyCaloriesListExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    when (targetState.destination.route) {
        Destination.DailyDetail.route -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        Destination.CaloriesHistory.route -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        else -> null
    }
}

internal val dailyDetailEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    if (initialState.destination.route == Destination.DailyCaloriesList.route) {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
    } else null
}

internal val dailyDetailExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    if (targetState.destination.route == Destination.DailyCaloriesList.route) {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
    } else null
}
