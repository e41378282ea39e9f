package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.util.Destination
import kotlin.jvm.internal.Lambda

internal object FavoritesEnterTransition :
    Lambda<EnterTransition?>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    /**
     * Slides left over 400 ms only when arriving from the favorites list. Any other origin returns
     * null, leaving the default.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return if (p1.initialState.destination.route == Destination.Favorites.route) {
            p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(400, easing = EaseInOut))
        } else null
    }
}
