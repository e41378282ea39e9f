/*
 * Renders a scrollable table of the calorie entries recorded for one day. It turns the millisecond
 * argument into a Date, asks the shared view model for a flow of matching entries, and draws a
 * header followed by one row per entry. Tapping a row stores that entry on the view model before
 * navigating to the detail destination, with the entry's fields placed into the route.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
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
import java.util.Date

@Composable
fun DailyCaloriesListScreen(
    navController: NavHostController,
    viewModel: SharedViewModel,
    daily_date: Long
) {
    // Collection stops and resumes with the lifecycle, and the list starts empty, so only the
    // header shows until the first emission arrives.
    val dailyCaloriesList = viewModel.getDailyCaloriesByDate(Date(daily_date)).collectAsStateWithLifecycle(initialValue = emptyList())

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is a separate item, so row indices below still start at 0 with the first
        // entry.
        item {
            TableHeaderRow()
        }

        // Row colours alternate by index: 0 gets the secondary colour, 1 white, 2 secondary again.
        itemsIndexed(dailyCaloriesList.value) { index, dailyCalories ->
            TableItemRow(
                itemCal = dailyCalories.dailyItemCal.toString(),
                itemUnit = dailyCalories.dailyItemUnit,
                itemSize = dailyCalories.dailyItemSize.toString(),
                itemName = dailyCalories.dailyItemName,
                onItemRowClick = {
                    viewModel.selectedDailyCalories = dailyCalories
                    navController.navigate(
                        route = Destination.DailyDetail.setDailyItem(
                            dailyCalories.dailyId,
                            dailyCalories.dailyItemName,
                            dailyCalories.dailyItemUnit,
                            dailyCalories.dailyItemSize,
                            dailyCalories.dailyItemCal
                        )
                    )
                },
                backgroundColor = if (index % 2 == 0) MaterialTheme.colorScheme.secondary else Color.White
            )
            // A divider follows every row, including the last one.
            Divider(
                color = MaterialTheme.colorScheme.secondary,
                thickness = 1.dp,
                modifier = Modifier
                    .padding(start = 4.dp, end = 4.dp)
            )
        }
    }
}
