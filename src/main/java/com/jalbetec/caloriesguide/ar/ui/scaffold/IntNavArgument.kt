/*
 * Sets a navigation argument's type to integer, for use as an argument builder block.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object IntNavArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.IntType
    }
}
