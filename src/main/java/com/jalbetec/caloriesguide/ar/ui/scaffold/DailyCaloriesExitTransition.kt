/*
 * Chooses the exit animation for a navigation destination from the route being opened, sliding the
 * current content away only when heading to the daily calories list.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

internal object DailyCaloriesExitTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // The tween uses the shared navigation duration with ease-in-out easing; any other target
        // route returns null, so the host's default exit transition applies.
        return if (p1.targetState.destination.route == Destination.DailyCaloriesList.route) {
            p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else null
    }
}
