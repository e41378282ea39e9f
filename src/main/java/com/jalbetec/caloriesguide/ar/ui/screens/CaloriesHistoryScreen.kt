/*
 * Shows one tappable card per day of grouped calorie totals and opens that day's detail list on
 * tap. CaloriesHistoryScreen collects the grouped entries from the shared view model, builds a
 * label from each entry's date and total, and renders it through DailySubListItem. A tap stores
 * the label and the entry on the view model, then navigates with the entry's date in epoch
 * milliseconds.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Composable
fun CaloriesHistoryScreen(navController: NavHostController, viewModel: SharedViewModel) {
    // The initial empty list means the column draws no rows until the flow emits; collection
    // pauses while the lifecycle is below STARTED.
    val groupedItems by viewModel.groupedDailyCalories.collectAsStateWithLifecycle(emptyList())
    // remember keeps one formatter across recompositions. Locale.US keeps the digits and pattern
    // the same whatever the device locale, and UTC names the day the rows are grouped by.
    val sdf =
        remember { SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A label joins the formatted day and the total in parentheses, so a total of 1850 ends in
        // "(1850)".
        items(groupedItems) { item ->
            val formattedDate =
                "${sdf.format(item.date)} (${item.total})"
            // Both view model fields are assigned before navigate is called, so they already hold
            // this row's values when the destination route is pushed.
            DailySubListItem(formattedText = formattedDate,
                onItemClicked = {
                    viewModel.selectedGroupedDailyCaloriesDate = formattedDate
                    viewModel.selectedGroupedDailyCalories = item
                    navController.navigate(Destination.DailyCaloriesList.setDailyDate(item.date.time))
                })
        }

    }
}

/**
 * Renders one centred label in a rounded card; the clickable modifier covers the whole card,
 * padding included inside it.
 */
@Composable
fun DailySubListItem(formattedText: String, onItemClicked: () -> Unit) {
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickable(onClick = onItemClicked),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),

        ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = formattedText,
                fontSize = 20.sp
            )
        }
    }
}
