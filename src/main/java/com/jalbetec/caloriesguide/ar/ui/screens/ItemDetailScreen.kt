/*
 * Shows one food item and lets the user change its serving size while the calorie count is scaled
 * in proportion to the original size and calories. The edited size and calories are held in local
 * state and passed to both action buttons, so whatever is added to the daily log or to favorites
 * uses the edited values, not the arguments. After either add, the screen navigates to that list
 * and sets showTheInterstitial on the shared view model.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.ui.composables.AddToDailyCaloriesButton
import com.jalbetec.caloriesguide.ar.ui.composables.AddToFavoritesButton
import com.jalbetec.caloriesguide.ar.ui.composables.EditItemLabels
import com.jalbetec.caloriesguide.ar.ui.composables.EditSizeCalories
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

@Composable
fun ItemDetailScreen(
    navController: NavHostController,
    viewModel: SharedViewModel,
    itemName: String,
    itemUnit: String,
    itemSize: Int,
    itemCal: Int
) {
    // Both values start from the arguments, and remember keeps the edits across recompositions.
    val size = remember { mutableStateOf(itemSize) }
    val calories = remember { mutableStateOf(itemCal) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights of 2 and 1 give the size editor two thirds of the row's width and the labels
        // one third.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            EditSizeCalories(
                modifier = Modifier.weight(2f),
                itemName = itemName,
                itemUnit = itemUnit,
                newSize = size.value,
                newCal = calories.value,
                onSizeValueChange = {
                    // Accept at most three characters and scale calories to the new size
                    if (it.length <= Constants.TEXT_FIELD_MAX_LENGTH) {
                        // Empty or non-numeric text resets the size to the original, and the next
                        // line then gives back the original calories.
                        size.value = it.toIntOrNull() ?: itemSize
                        // This must run after the size is set, because it reads the new size. For
                        // example, with an original of 100 g at 250 cal, typing 40 gives 40.0 /
                        // 100 * 250 = 100. Typing 33 gives 82.5, which toInt truncates to 82.
                        calories.value = (size.value.toDouble() / itemSize * itemCal).toInt()
                    }
                }
            )
            EditItemLabels(modifier = Modifier.weight(1f))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AddToDailyCaloriesButton(
                viewModel = viewModel,
                0,
                dailyItemName = itemName,
                dailyItemSize = size.value,
                dailyItemCal = calories.value,
                dailyItemUnit = itemUnit,
                onAddDailyCaloriesClick = {
                    navController.navigate(Destination.CaloriesHistory.route) {
                        // This pops the back stack down to an existing CaloriesHistory entry, and
                        // launchSingleTop keeps a second copy of it from being stacked on top.
                        popUpTo(Destination.CaloriesHistory.route)
                        launchSingleTop = true
                    }
                    viewModel.showTheInterstitial = true
                }
            )
            AddToFavoritesButton(
                viewModel = viewModel,
                0,
                favItemName = itemName,
                favCal = calories.value,
                favSize = size.value,
                favUnit = itemUnit,
                onAddFavClick = {
                    navController.navigate(Destination.Favorites.route) {
                        // This is the same back-stack handling as for the daily log, here applied
                        // to the Favorites route.
                        popUpTo(Destination.Favorites.route)
                        launchSingleTop = true
                    }
                    viewModel.showTheInterstitial = true
                }
            )
        }
    }
}
