package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jalbetec.caloriesguide.ar.ui.screens.DailyDetailScreen
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

/**
 * Builds the daily detail body. A null arguments bundle or a missing name, unit or size throws on
 * composition; a missing int key reads as 0.
 */
internal fun DailyDetailRoute(viewModel: SharedViewModel): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        // The id must be present even though the screen does not take it
        navBackStackEntry.arguments?.getInt("daily_id")!!
        val dailyName = navBackStackEntry.arguments?.getString("daily_name")
        val dailyUnit = navBackStackEntry.arguments?.getString("daily_unit")
        val dailySize = navBackStackEntry.arguments?.getString("daily_size")?.toInt()
        val dailyCal = navBackStackEntry.arguments?.getInt("daily_cal")

        DailyDetailScreen(viewModel, dailyName!!, dailyUnit!!, dailySize!!, dailyCal!!)
    }
