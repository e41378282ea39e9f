package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavOptionsBuilder

import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * Callback to configure the [HomeActionBar] target calories navigation action options.
 */
@Suppress("ObjectPropertyName")
internal val HomeActionBarTargetCaloriesOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(Destination.TargetCalories.route)
    launchSingleTop = true
}
