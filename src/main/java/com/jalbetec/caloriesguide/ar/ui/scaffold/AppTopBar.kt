/*
 * Builds the Material 3 top app bar for whichever navigation destination is current. AppTopBar
 * reads the route of the given back stack entry and hands off to one of the bar composables below,
 * passing along the nav controller, a title or the shared view model. Bars with a back arrow call
 * navigateUp. Bars that delete data keep a remembered openDialog flag: the delete action sets it,
 * the flag puts a ShowAlertDialog into composition, and every dialog callback clears it again.
 * Only the positive callback calls the view model delete method, and on detail screens it also
 * navigates up.
 */
package com.jalbetec.caloriesguide.ar.ui.scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.R
import com.jalbetec.caloriesguide.ar.ui.composables.ShowAlertDialog
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * Chooses the bar by exact match on the current route string. The when has no else branch, so a
 * null entry, a null destination or a route not listed here shows no top bar at all.
 */
@Composable
fun AppTopBar(
    navController: NavHostController,
    entry: NavBackStackEntry?,
    title: String,
    viewModel: SharedViewModel,

    ) {
    when (entry?.destination?.route) {
        // The home bar always shows the app_name string, so the title argument is ignored on this
        // route.
        Destination.Home.route -> HomeActionBar(
            navController = navController,
            title = stringResource(R.string.app_name)
        )
        Destination.CaloriesHistory.route -> DailyCaloriesActionBar(navController, viewModel)
        // SubCategory and ItemList both use the caller's title, so the caller decides what these
        // two screens show; the other backable routes use fixed string resources instead.
        Destination.SubCategory.route -> BackableActionBar(navController, title)
        Destination.ItemList.route -> BackableActionBar(navController, title)
        Destination.ItemDetail.route -> BackableActionBar(navController, stringResource(R.string.item_edit_title))
        Destination.Favorites.route -> FavoriteActionBar(navController, viewModel)
        Destination.Search.route -> BackableActionBar(navController, stringResource(R.string.search))
        Destination.FavoriteDetail.route -> EditFavoriteActionBar(navController, viewModel)
        Destination.NewFavorite.route -> BackableActionBar(navController, stringResource(R.string.new_item_title))
        Destination.DailyCaloriesList.route -> DailyListActionBar(navController, viewModel)
        Destination.DailyDetail.route -> EditDailyCaloriesActionBar(navController, viewModel)
        Destination.TargetCalories.route -> BackableActionBar(navController, stringResource(R.string.calculator))
    }
}

/**
 * Root screen bar with no navigation icon. Its actions open Search, Favorites and the calculator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeActionBar(
    navController: NavHostController,
    title: String,
) {
    // The Search and calculator buttons take click handlers returned by helper functions that are
    // called with navController during each composition. The Favorites button navigates inline to
    // the Favorites route.
    TopAppBar(
        title = { Text(title) },
        actions = {
            IconButton(onClick = HomeActionBarSearch(navController)) {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = stringResource(R.string.search)
                )
            }

            IconButton(onClick = { navController.navigate(Destination.Favorites.route) }) {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = stringResource(R.string.favorites)
                )
            }

            IconButton(onClick = HomeActionBarTargetCalories(navController)) {
                Icon(
                    imageVector = Icons.Filled.Calculate,
                    contentDescription = stringResource(R.string.calculator)
                )
            }
        }
    )
}

/**
 * Generic bar for screens that only need a title and a way back. It has no actions, and the arrow
 * pops one entry through navigateUp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackableActionBar(
    navController: NavHostController,
    title: String,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back)
                )
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteActionBar(
    navController: NavHostController,
    viewModel: SharedViewModel,
) {
    // remember keeps the flag across recompositions of this bar. When the route changes and
    // another bar is composed instead, the flag is dropped and starts again at false.
    val openDialog = remember { mutableStateOf(false) }

    // Offers three actions: adding a new favorite, deleting all favorites behind a confirmation,
    // and a close button. The close button calls navigateUp, the same call the back arrow makes on
    // other bars.
    TopAppBar(
        title = { Text(stringResource(R.string.favorites)) },
        actions = {
            IconButton(onClick = FavoriteActionBarNewFavorite(navController)) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = stringResource(R.string.new_item_title)
                )
            }

            IconButton(onClick = { openDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.delete_all)
                )
            }

            IconButton(onClick = { navController.navigateUp() }) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.close)
                )
            }
        }
    )

    // The dialog strings are read with stringResource here, during composition, because
    // stringResource is composable and cannot be called from inside the click callbacks.
    if (openDialog.value) {
        val dialogTitle = stringResource(R.string.delete_all)
        val dialogMsg = stringResource(R.string.delete_all_msg)

        // All three callbacks set openDialog to false, so the if above fails on the next
        // recomposition and the dialog leaves the screen. The bar stays on Favorites after a
        // delete, so the emptied list can be shown.
        ShowAlertDialog(
            title = dialogTitle,
            message = dialogMsg,
            closeDialog = { openDialog.value = false },
            positiveAction = {
                viewModel.deleteAllFavorites()
                openDialog.value = false
            },
            negativeAction = { openDialog.value = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditFavoriteActionBar(
    navController: NavHostController,
    viewModel: SharedViewModel,
) {
    // Same confirmation pattern as the favorites bar, but it deletes a single favorite. The Edit
    // button's handler is built from both the view model and the nav controller.
    val openDialog = remember { mutableStateOf(false) }

    TopAppBar(
        title = { Text(stringResource(R.string.item_edit_title)) },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back)
                )
            }
        },
        actions = {
            IconButton(onClick = { openDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.delete)
                )
            }

            IconButton(onClick = EditFavoriteActionBarSave(viewModel, navController)) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = stringResource(R.string.edit)
                )
            }
        }
    )

    if (openDialog.value) {
        val dialogTitle = stringResource(R.string.delete)
        val dialogMsg = stringResource(R.string.delete_msg)

        // deleteFavorite takes no argument, so the item it removes is decided by the view model.
        // navigateUp runs after the delete so the user leaves the edit screen of the deleted
        // entry.
        ShowAlertDialog(
            title = dialogTitle,
            message = dialogMsg,
            closeDialog = { openDialog.value = false },
            positiveAction = {
                viewModel.deleteFavorite()
                openDialog.value = false
                navController.navigateUp()
            },
            negativeAction = { openDialog.value = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyCaloriesActionBar(
    navController: NavHostController,
    viewModel: SharedViewModel,
) {
    // The history bar has a delete action but no back arrow.
    val openDialog = remember { mutableStateOf(false) }

    TopAppBar(
        title = { Text(stringResource(R.string.daily_calories_list_title)) },
        actions = {
            IconButton(onClick = { openDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.delete_all)
                )
            }
        }
    )

    if (openDialog.value) {
        val dialogTitle = stringResource(R.string.delete_all)
        val dialogMsg = stringResource(R.string.delete_all_msg)

        // Confirming clears every daily calories record through the view model, then only closes
        // the dialog and stays on the history screen.
        ShowAlertDialog(
            title = dialogTitle,
            message = dialogMsg,
            closeDialog = { openDialog.value = false },
            positiveAction = {
                viewModel.deleteAllDailyCalories()
                openDialog.value = false
            },
            negativeAction = { openDialog.value = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyListActionBar(
    navController: NavHostController,
    viewModel: SharedViewModel,
) {
    val openDialog = remember { mutableStateOf(false) }
    // Both view model values are read once, when this bar first enters composition. With no
    // remember keys, the title keeps that first date even if the view model selection changes
    // while the bar is shown.
    val date = remember { viewModel.selectedGroupedDailyCaloriesDate }
    // The remembered group is what the confirm callback reads, so the delete targets the group
    // that was selected when the bar appeared.
    val groupedDailyCalories = remember { viewModel.selectedGroupedDailyCalories }

    TopAppBar(
        title = { Text(date) },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back)
                )
            }
        },
        actions = {
            IconButton(onClick = { openDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.delete_all)
                )
            }
        }
    )

    if (openDialog.value) {
        val dialogTitle = stringResource(R.string.delete_all)
        val dialogMsg = stringResource(R.string.delete_all_msg)

        ShowAlertDialog(
            title = dialogTitle,
            message = dialogMsg,
            closeDialog = { openDialog.value = false },
            positiveAction = {
                groupedDailyCalories?.date?.let {
                    // Deletion runs only when both the remembered group and its date are non-null.
                    // If either is null, nothing is deleted, yet the dialog still closes and the
                    // screen still navigates up.
                    viewModel.deleteDailyCaloriesByDate(it)
                }
                openDialog.value = false
                navController.navigateUp()
            },
            negativeAction = { openDialog.value = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditDailyCaloriesActionBar(
    navController: NavHostController,
    viewModel: SharedViewModel,
) {
    // Mirrors the favorite edit bar for a single daily calories entry: back arrow, delete with
    // confirmation, and an Edit action whose handler is built from the view model and nav
    // controller.
    val openDialog = remember { mutableStateOf(false) }

    TopAppBar(
        title = { Text(stringResource(R.string.daily_calories_item_edit_title)) },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back)
                )
            }
        },
        actions = {
            IconButton(onClick = { openDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.delete)
                )
            }

            IconButton(onClick = EditDailyCaloriesActionBarSave(viewModel, navController)) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = stringResource(R.string.edit)
                )
            }
        }
    )

    if (openDialog.value) {
        val dialogTitle = stringResource(R.string.delete)
        val dialogMsg = stringResource(R.string.delete_msg)

        // As on the favorite edit bar, confirming calls a no-argument delete on the view model,
        // clears the flag and then navigates up, so the detail screen is left once its entry is
        // removed.
        ShowAlertDialog(
            title = dialogTitle,
            message = dialogMsg,
            closeDialog = { openDialog.value = false },
            positiveAction = {
                viewModel.deleteDailyCalories()
                openDialog.value = false
                navController.navigateUp()
            },
            negativeAction = { openDialog.value = false }
        )
    }
}
