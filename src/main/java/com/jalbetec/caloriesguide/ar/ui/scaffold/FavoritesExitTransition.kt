/*
 * Chooses the exit animation from the route being opened, sliding the content out moving right
 * only when the target is the favorites route.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

internal object FavoritesExitTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Any other target returns null, so navigation falls back to the host's default exit
        // transition.
        return if (p1.targetState.destination.route == Destination.Favorites.route) {
            p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else null
    }
}
