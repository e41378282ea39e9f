/*
 * Chooses the enter animation for a navigation destination from the route being left, sliding the
 * new content in only when arriving from the daily calories list.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

internal object DailyCaloriesEnterTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Compares the raw route strings; any other origin returns null, so navigation falls back
        // to the host's default enter transition.
        return if (p1.initialState.destination.route == Destination.DailyCaloriesList.route) {
            p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else null
    }
}
