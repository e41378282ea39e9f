/*
 * Builds a form for a new favorite item, where the user enters a name, size, unit and calorie
 * count. Each value lives in saveable state in this composable. Four TextEdit fields sit in a
 * column beside EditItemLabels, and the row below holds AddToFavoritesButton, which receives the
 * shared view model and the current values. The trailing lambda given to the button navigates up
 * and sets a flag on the view model.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.ui.composables.AddToFavoritesButton
import com.jalbetec.caloriesguide.ar.ui.composables.EditItemLabels
import com.jalbetec.caloriesguide.ar.ui.composables.TextEdit
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

/**
 * Create a screen to edit item to put in favorites
 */
@Composable
fun NewFavoriteScreen(navController: NavHostController,
                      viewModel: SharedViewModel)
{
    // rememberSaveable keeps these String and Int values across configuration changes, so a
    // rotation does not clear a half-filled form.
    var newFavName by rememberSaveable { mutableStateOf("") }
    // Size and calories are stored as Int, so the matching fields always show a number and never a
    // blank.
    var newFavSize by rememberSaveable { mutableStateOf(0) }
    var newFavUnit by rememberSaveable { mutableStateOf("") }
    var newFavCal by rememberSaveable { mutableStateOf(0) }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 2f against the labels' 1f gives the inputs two thirds of the row width.
            Column(
                modifier = Modifier
                    .padding(2.dp)
                    .weight(2f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                // An edit longer than 45 characters is ignored, so the field keeps its previous
                // text.
                TextEdit(newFavName,
                    onValueChange = {if (it.length <= 45) newFavName = it},
                    KeyboardType.Text,
                    MaterialTheme.colorScheme.secondary)
                Spacer(modifier = Modifier.height(10.dp))
                // Length is checked before parsing, so size stays at three digits or fewer. Text
                // that does not parse, such as an emptied field, becomes 0 and the field then
                // shows "0".
                TextEdit(newFavSize.toString(),
                    onValueChange = {if (it.length <= 3) newFavSize = it.toIntOrNull() ?: 0},
                    KeyboardType.Number,
                    MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.height(10.dp))
                TextEdit(newFavUnit,
                    onValueChange = {if (it.length <= 18) newFavUnit = it},
                    KeyboardType.Text,
                    MaterialTheme.colorScheme.secondary)
                Spacer(modifier = Modifier.height(10.dp))
                // The four-character limit caps calories at 9999. As with size, unparsable input
                // falls back to 0.
                TextEdit(newFavCal.toString(),
                    onValueChange = {if (it.length <= 4) newFavCal = it.toIntOrNull() ?: 0},
                    KeyboardType.Number,
                    Color.Red)
            }

            EditItemLabels(modifier= Modifier.weight(1f))
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button gets the values as they stand at this recomposition, so it sends the
            // user's latest edits.
            AddToFavoritesButton(viewModel,
                0,
                newFavName,
                newFavCal,
                newFavSize,
                newFavUnit)
            {
                // Leaves this screen first, then sets showTheInterstitial on the shared view model
                // so later screens can read it.
                navController.navigateUp()
                viewModel.showTheInterstitial = true
            }
        }
    }
}
