/*
 * Shows the saved favorites as a scrollable table: a header row, then one striped row and a
 * divider per favorite. Favorites come from the view model's flow. Tapping a row first stores that
 * favorite in viewModel.selectedFavorite, then navigates to the favorite detail destination with
 * its id, name, unit, size and calories.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.ui.composables.TableHeaderRow
import com.jalbetec.caloriesguide.ar.ui.composables.TableItemRow
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination

@Composable
fun FavoritesScreen(
    navController: NavHostController,
    viewModel: SharedViewModel
) {
    // Collection follows the lifecycle, and the list starts empty, so only the header shows until
    // the flow first emits.
    val favoritesList by viewModel.favorites.collectAsStateWithLifecycle(initialValue = emptyList())
    LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The header is one item placed before the favorites, so it scrolls away with them.
        item { TableHeaderRow() }
        // The index sets the stripes: rows 0 and 2 use the secondary colour, rows 1 and 3 use
        // white.
        itemsIndexed(favoritesList) { index, favItem ->
            TableItemRow(
                itemCal = favItem.favCal.toString(),
                itemUnit = favItem.favUnit,
                itemSize = favItem.favSize.toString(),
                itemName = favItem.favItemName,
                onItemRowClick = {
                    viewModel.selectedFavorite = favItem
                    navController.navigate(Destination.FavoriteDetail.setFavorite(
                        favItem.favId, favItem.favItemName, favItem.favUnit, favItem.favSize, favItem.favCal))
                },
                // Alternate row colours
                backgroundColor = if (index % 2 == 0) MaterialTheme.colorScheme.secondary else Color.White
            )
            // The divider sits inside each item, so it also follows the last row.
            Divider(
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}
