package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.navigation.NavOptionsBuilder

import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * Callback to configure the [HomeActionBar] search navigation action options.
 */
@Suppress("ObjectPropertyName")
internal val HomeActionBarSearchOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(Destination.Search.route)
    launchSingleTop = true
}
