/*
 * Shows an editable size and calorie pair for one daily item beside a labels panel. Each accepted
 * size entry rescales the calories from the original size and calorie values and writes both new
 * values into the view model's selected daily calories.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalbetec.caloriesguide.ar.ui.composables.EditItemLabels
import com.jalbetec.caloriesguide.ar.ui.composables.EditSizeCalories
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Constants

@Composable
fun DailyDetailScreen(
    viewModel: SharedViewModel,
    dailyName: String,
    dailyUnit: String,
    dailySize: Int,
    dailyCal: Int
) {
    // Without keys, remember reads dailySize and dailyCal only on first composition, so later
    // argument changes don't reset the fields.
    var sizeValue by remember { mutableStateOf(dailySize) }
    var calValue by remember { mutableStateOf(dailyCal) }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 2f and 1f weights give the editor two thirds of the row width and the labels one
        // third.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            EditSizeCalories(modifier = Modifier.weight(2f), dailyName, dailyUnit, sizeValue, calValue) {
                // Input longer than the limit is dropped and leaves both values unchanged.
                if (it.length <= Constants.TEXT_FIELD_MAX_LENGTH) {
                    // Empty or non-numeric text falls back to the original size, which also
                    // restores the original calories.
                    sizeValue = it.toIntOrNull() ?: dailySize
                    // Scale the calories in proportion to the entered size
                    calValue = ((sizeValue.toDouble() / dailySize) * dailyCal).toInt()
                    // For example, size 100 with 250 calories, re-entered as 40, gives 0.4 × 250 =
                    // 100; fractional results are truncated. When nothing is selected, these safe
                    // calls skip the write, but the screen still shows the new values.
                    viewModel.selectedDailyCalories?.dailyItemSize = sizeValue
                    viewModel.selectedDailyCalories?.dailyItemCal = calValue
                }
            }
            EditItemLabels(modifier = Modifier.weight(1f))
        }
    }
}
