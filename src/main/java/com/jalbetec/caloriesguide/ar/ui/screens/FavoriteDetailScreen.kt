/*
 * Shows an editable detail view of one saved favorite, where a new portion size rescales its
 * calories in proportion to the favorite's original size and calories. The current size and
 * calories live in remembered state that feeds both the editor row and the add button. Each
 * accepted edit is also written back to the view model's selected favorite. Adding to the daily
 * log navigates to the calories history screen and flags an interstitial.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.ui.composables.AddToDailyCaloriesButton
import com.jalbetec.caloriesguide.ar.ui.composables.EditItemLabels
import com.jalbetec.caloriesguide.ar.ui.composables.EditSizeCalories
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Constants
import com.jalbetec.caloriesguide.ar.util.Destination

@Composable
fun FavoriteDetailScreen(
    navController: NavHostController,
    viewModel: SharedViewModel,
    favName: String, favUnit: String,
    favSize: Int, favCal: Int,
) {
    // Remembered without keys, so both values survive recomposition and start from the favorite's
    // passed-in size and calories.
    var sizeValue by remember { mutableStateOf(favSize) }
    var calValue by remember { mutableStateOf(favCal) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row ( Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            EditSizeCalories(
                Modifier.weight(2f),
                favName, favUnit, sizeValue, calValue,
                { sizeText ->
                    //ignore inputs longer than 3 characters
                    if (sizeText.length <= Constants.TEXT_FIELD_MAX_LENGTH) {
                        // Empty or non-numeric text falls back to favSize, which brings calories
                        // back to favCal; for example, with favSize 75 and favCal 20, typing 100
                        // gives 100/75*20 = 26.67, which toInt truncates to 26.
                        sizeValue = sizeText.toIntOrNull() ?: favSize
                        //(100/75)*20
                        calValue =
                            ((sizeValue.toDouble() / favSize) * favCal).toInt()
                        // The safe calls skip these writes when no favorite is selected.
                        viewModel.selectedFavorite?.favSize = sizeValue
                        viewModel.selectedFavorite?.favCal = calValue
                    }
                })
            EditItemLabels(Modifier.weight(1f))

        }
        Row(Modifier.fillMaxWidth().padding(24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            AddToDailyCaloriesButton(viewModel, 0, favName,
                sizeValue, calValue, favUnit,{
                    // Popping up to the history route and using single top stop repeated adds from
                    // piling up copies of the history screen on the back stack.
                    navController.navigate(Destination.CaloriesHistory.route) {
                    popUpTo(Destination.CaloriesHistory.route)
                    launchSingleTop = true
                }
                viewModel.showTheInterstitial =true })
        }
    }
}
