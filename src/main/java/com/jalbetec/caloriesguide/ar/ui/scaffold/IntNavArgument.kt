package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

/**
 * Marks a nav argument IntType, so its route value parses as Int.
 */
internal object IntNavArgument : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.IntType
    }
}
