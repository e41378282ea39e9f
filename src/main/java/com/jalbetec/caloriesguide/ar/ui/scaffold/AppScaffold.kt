/*
 * Builds the app's frame: a Scaffold whose top and bottom bars surround a NavHost that starts at
 * Home, with exactly one adaptive banner, either above the top bar or below the bottom bar. The
 * nav controller, its observed current entry and the title state are created here once. They are
 * handed to both bars and to the nav graph, so all of them see the same navigation state.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.jalbetec.caloriesguide.ar.R
import com.jalbetec.caloriesguide.ar.ui.ads.AdaptiveBanner
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * One banner shows, above the top bar or below the bottom bar as viewModel.showBannerTop says.
 * topBarTitle is set by the SubCategory and ItemList destinations.
 */
@Composable
fun AppScaffold(viewModel: SharedViewModel, showAdMobInterstitial: () -> Unit) {
    // Remembered across recompositions, so the back stack survives them. Both bars and the graph
    // must use this one controller.
    val navController = rememberNavController()
    // Read as state, so both bars recompose whenever a navigation changes the current entry.
    val entry by navController.currentBackStackEntryAsState()
    // Starts empty. Destinations inside the graph write it and the top bar reads it.
    val topBarTitle = remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            Column {
                // The top and bottom checks test the same flag with opposite results, so exactly
                // one banner composes.
                if (viewModel.showBannerTop) {
                    AdaptiveBanner(adUnit = stringResource(R.string.TopBannerUID))
                }
                AppTopBar(navController, entry, topBarTitle.value, viewModel)
            }
        },
        bottomBar = {
            Column {
                BottomNavigationBar(navController, entry)
                if (!viewModel.showBannerTop) {
                    AdaptiveBanner(adUnit = stringResource(R.string.BottomBannerUID))
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = Destination.Home.route,
            modifier = Modifier.padding(innerPadding)
        ) {
            // The interstitial callback is passed down to the graph, where the History destination
            // calls it once after an add has flagged it.
            appNavGraph(navController, viewModel, topBarTitle, showAdMobInterstitial)
        }
    }
}
