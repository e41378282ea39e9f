/*
 * Chooses the enter animation from the route being left, sliding the content in moving left only
 * when returning from the favorites route.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

internal object FavoritesEnterTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Other origins return null, so the host default applies; the direction is the reverse of
        // the Right slide used by the favorite transitions.
        return if (p1.initialState.destination.route == Destination.Favorites.route) {
            p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(Constants.NAV_ANIMATION_DURATION, easing = EaseInOut))
        } else null
    }
}
