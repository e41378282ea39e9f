/*
 * Chooses the enter animation for a destination from the route being left. Arriving from either
 * the new favorite route or the favorite detail route slides the content in moving right. Any
 * other origin returns null, so the host's default enter transition applies.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

internal object FavoriteEnterTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        val initialRoute = p1.initialState.destination.route
        return if (initialRoute == Destination.NewFavorite.route) {
            p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else if (initialRoute == Destination.FavoriteDetail.route) {
            p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else null
    }
}
