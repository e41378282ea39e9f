/*
 * Shows the items of one subcategory as a scrollable table with a header row. The view model's
 * item flow is collected as lifecycle-aware state, and tapping a row navigates to the item detail
 * destination with that item's fields.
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
fun ItemListScreen(
    navController: NavHostController,
    viewModel: SharedViewModel,
    subCatId: Int
) {
    // Starts as an empty list, so only the header shows until the flow emits; collection pauses
    // while the lifecycle is below STARTED.
    val itemList by viewModel.getItemsList(subCatId).collectAsStateWithLifecycle(emptyList())

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is its own lazy item, so the indices in itemsIndexed count data rows only.
        item { TableHeaderRow() }
        // The first data row (index 0) gets the secondary colour and index 1 gets white,
        // alternating from there.
        itemsIndexed(itemList) { index, item ->
            TableItemRow(item.itemCal.toString(),
                item.itemUnit,
                item.itemSize.toString(),
                item.itemName,
                {
                    // The route carries the item's id, name, unit, size and calories, built by
                    // setItem.
                    navController.navigate(
                        Destination.ItemDetail.setItem(
                            item.itemId,
                            item.itemName,
                            item.itemUnit,
                            item.itemSize,
                            item.itemCal
                        )
                    )
                },
                // alternate row background by position
                if (index % 2 == 0) MaterialTheme.colorScheme.secondary else Color.White
            )

            // Drawn after every row, including the last, inset 4dp on each side.
            Divider(
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}
