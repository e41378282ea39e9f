/*
 * Chooses the exit animation for a destination from the route being opened. Heading to either the
 * new favorite route or the favorite detail route slides the content out moving left. Any other
 * target returns null, so the host's default exit transition applies.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

internal object FavoriteExitTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        val targetRoute = p1.targetState.destination.route
        return if (targetRoute == Destination.NewFavorite.route) {
            p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else if (targetRoute == Destination.FavoriteDetail.route) {
            p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else null
    }
}
