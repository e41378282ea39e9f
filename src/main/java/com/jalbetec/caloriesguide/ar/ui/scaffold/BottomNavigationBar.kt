/*
 * Draws a bottom navigation bar with four items: Home, calories history, favorites and social. The
 * route of the given back stack entry decides which item is highlighted. Tapping an item navigates
 * to its route, collapsing back to that destination if it is already on the stack, so repeated
 * taps don't pile up copies.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.R
import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * The caller supplies both the controller used for navigation and the back stack entry whose route
 * marks the selected item.
 */
@Composable
fun BottomNavigationBar(navController: NavHostController, navBackStackEntry: NavBackStackEntry?
) {
    // If the entry or its destination is null, currentRoute is null, matches no route, and no item
    // is shown as selected.
    val currentRoute = navBackStackEntry?.destination?.route
    NavigationBar(
        tonalElevation = 5.dp
    ) {
        // Each item follows one pattern: it is selected when its route equals currentRoute, and it
        // navigates to that same route.
        NavigationBarItem(
            selected = currentRoute == Destination.Home.route,
            onClick = {
                navController.navigate(Destination.Home.route) {
                    // Without inclusive, popUpTo keeps Home and pops only what lies above it.
                    // Example: stack Home, History, Favorites, then tap Home, and the stack
                    // becomes just Home. launchSingleTop then reuses that entry instead of pushing
                    // a second Home.
                    popUpTo(Destination.Home.route)
                    launchSingleTop = true
                }
            },
            icon = {
                Icon(
                    imageVector = Icons.Outlined.Home,
                    contentDescription = null
                )
            },
            label = { Text(text = stringResource(R.string.home)) }
        )
        NavigationBarItem(
            selected = currentRoute == Destination.CaloriesHistory.route,
            onClick = {
                navController.navigate(Destination.CaloriesHistory.route) {
                    // The same collapse applies to History. From Home, History is not yet on the
                    // stack, so nothing is popped and History is pushed on top of Home.
                    popUpTo(Destination.CaloriesHistory.route)
                    launchSingleTop = true
                }
            },
            icon = {
                Icon(
                    imageVector = Icons.Outlined.History,
                    contentDescription = null
                )
            },
            label = { Text(text = stringResource(R.string.history)) }
        )
        NavigationBarItem(
            selected = currentRoute == Destination.Favorites.route,
            onClick = {
                navController.navigate(Destination.Favorites.route) {
                    // Tapping Favorites while it is already on top pops nothing, and
                    // launchSingleTop reuses the existing entry.
                    popUpTo(Destination.Favorites.route)
                    launchSingleTop = true
                }
            },
            icon = {
                Icon(
                    imageVector = Icons.Outlined.FavoriteBorder,
                    contentDescription = null
                )
            },
            label = { Text(text = stringResource(R.string.favorites)) }
        )
        // Unlike the other three items, this icon comes from Icons.Default rather than the
        // outlined set.
        NavigationBarItem(
            selected = currentRoute == Destination.Social.route,
            onClick = {
                navController.navigate(Destination.Social.route) {
                    popUpTo(Destination.Social.route)
                    launchSingleTop = true
                }
            },
            icon = {
                Icon(
                    imageVector = Icons.Default.Public,
                    contentDescription = null
                )
            },
            label = { Text(text = stringResource(id = R.string.social)) }
        )
    }
}
