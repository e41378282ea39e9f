/*
 * Builds a Compose form that collects sex, age, weight, height, daily activity, target weight and
 * days, sends each edit to TargetCaloriesViewModel as a FormUiEvent, and shows the calculated
 * calories under a Calculate button. Inputs and their labels sit in two side-by-side columns
 * weighted 2:1, and they line up only because the fixed heights and spacers in both columns match.
 * The screen reads formUiState, result and isError from the view model. getResultString turns
 * result into text and also sets isError while composing, which the result text then reads for its
 * color. DropDownMenu keeps its shown text locally and reports only the picked index.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalbetec.caloriesguide.ar.R
import com.jalbetec.caloriesguide.ar.ui.composables.TextEdit
import com.jalbetec.caloriesguide.ar.ui.viewmodel.targetcalories.FormUiEvent
import com.jalbetec.caloriesguide.ar.ui.viewmodel.targetcalories.TargetCaloriesViewModel

/**
 * The view model comes from viewModel() unless a caller passes one, so every field below reads and
 * writes the same instance.
 */
@Composable
fun TargetCaloriesScreen(
    targetViewModel: TargetCaloriesViewModel = viewModel()
) {

    // May be null when no software keyboard controller is available, hence the safe call in the
    // button handler.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // -------------------------------- Form ------------------------------------------------
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // ---------------------- Inputs ----------------------------------------------------
            Column(
                modifier = Modifier
                    .padding(2.dp)
                    .weight(2f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // Reports the position in R.array.sex, not the text; getResultString treats
                // position 0 one way and every other position the other way.
                DropDownMenu(
                    listItems = stringArrayResource(id = R.array.sex).toList(),
                    onSelectedItemIndex = { targetViewModel.onFormEvent(FormUiEvent.OnSexChange(it)) },
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Input longer than the allowed length is ignored
                TextEdit(
                    value = targetViewModel.formUiState.age.toString(),
                    onValueChange = { if (it.length <= 2) targetViewModel.onFormEvent(FormUiEvent.OnAgeChange(it.toIntOrNull() ?: 18)) },
                    keyboardType = KeyboardType.Number,
                    color = MaterialTheme.colorScheme.primary
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Works like the age field above, which allows two characters and falls back to
                // 18: up to three characters are accepted, and text that does not parse, such as
                // an empty field, becomes 80, so clearing the field shows 80 rather than a blank.
                TextEdit(
                    value = targetViewModel.formUiState.weight.toString(),
                    onValueChange = { if (it.length <= 3) targetViewModel.onFormEvent(FormUiEvent.OnWeightChange(it.toIntOrNull() ?: 80)) },
                    keyboardType = KeyboardType.Number,
                    color = MaterialTheme.colorScheme.primary
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Same length rule as weight; unparsable or empty text becomes 170.
                TextEdit(
                    value = targetViewModel.formUiState.height.toString(),
                    onValueChange = { if (it.length <= 3) targetViewModel.onFormEvent(FormUiEvent.OnHeightChange(it.toIntOrNull() ?: 170)) },
                    keyboardType = KeyboardType.Number,
                    color = MaterialTheme.colorScheme.primary
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Reports the position in R.array.daily_activity; the view model receives only
                // that index.
                DropDownMenu(
                    listItems = stringArrayResource(id = R.array.daily_activity).toList(),
                    onSelectedItemIndex = { targetViewModel.onFormEvent(FormUiEvent.OnActivityChange(it)) },
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Same three-character rule; unparsable or empty text becomes 70.
                TextEdit(
                    value = targetViewModel.formUiState.targetWeight.toString(),
                    onValueChange = { if (it.length <= 3) targetViewModel.onFormEvent(FormUiEvent.OnTargetWeightChange(it.toIntOrNull() ?: 70)) },
                    keyboardType = KeyboardType.Number,
                    color = MaterialTheme.colorScheme.primary
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Sits beside the target_date label but holds a day count; unparsable or empty
                // text becomes 180.
                TextEdit(
                    value = targetViewModel.formUiState.days.toString(),
                    onValueChange = { if (it.length <= 3) targetViewModel.onFormEvent(FormUiEvent.OnDaysChange(it.toIntOrNull() ?: 180)) },
                    keyboardType = KeyboardType.Number,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            // ---------------------- Labels ----------------------------------------------------
            Column(
                modifier = Modifier
                    .padding(2.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
            ) {

                // Label heights (50dp) and these spacers must keep matching the inputs column row
                // by row, or labels drift away from their fields.
                Spacer(modifier = Modifier.height(30.dp))

                Text(
                    text = stringResource(id = R.string.sex_title),
                    modifier = Modifier.height(50.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.age),
                    modifier = Modifier.height(50.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.weight),
                    modifier = Modifier.height(50.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.height),
                    modifier = Modifier.height(50.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(id = R.string.daily_activity_title),
                    modifier = Modifier.height(50.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(id = R.string.target_weight),
                    modifier = Modifier.height(50.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(id = R.string.target_date),
                    modifier = Modifier.height(50.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // -------------------------------- Calculate Button ------------------------------------------
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The event is sent first, then the keyboard is hidden so the result area below is not
            // covered.
            Button(
                onClick = {
                    targetViewModel.onFormEvent(FormUiEvent.CalculateClicked)
                    keyboardController?.hide()
                },
                colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.secondary),
            ) {
                Text(
                    text = stringResource(id = R.string.calculate),
                )
            }
            // ----------------------------- Result textView ----------------------------------------
            Box(
                modifier = Modifier.padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                // Read here because getResultString is a plain function and needs a Context for
                // getString.
                val context = LocalContext.current

                // Also writes targetViewModel.isError as a side effect, so it must run before
                // colorResult reads isError below; swapping the two lines would color the text
                // with the previous state.
                val result = getResultString(context, targetViewModel.result, targetViewModel)

                val colorResult = if (targetViewModel.isError) colorResource(R.color.error)
                else MaterialTheme.colorScheme.primary

                Text(
                    text = result,
                    color = colorResult,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * An exposed dropdown whose anchor is a read-only TextField. listItems must not be empty, because
 * the initial shown text is listItems[0].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownMenu(
    listItems: List<String>,
    onSelectedItemIndex: (Int) -> Unit,
) {
    // Flipped by every expand request from the box, and set to false on dismiss or after a pick.
    val expanded = remember { mutableStateOf(false) }
    // remember has no key, so listItems[0] is read only once; the text changes only when the user
    // picks an item, not when listItems or the view model's state change.
    val selectedOptionText = remember { mutableStateOf(listItems[0]) }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
        },
        modifier = Modifier
            .width(200.dp)
            .height(50.dp)
    ) {
        // menuAnchor positions the menu under this field. readOnly and enabled = false stop
        // typing, so taps only toggle the menu through the surrounding box.
        TextField(
            modifier = Modifier.menuAnchor(),
            readOnly = true,
            enabled = false,
            value = selectedOptionText.value,
            onValueChange = {},
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded.value,
                )
            },
            colors = ExposedDropdownMenuDefaults.textFieldColors(),
        )

        // Shown only while expanded.value is true.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Each item passes its own index, so the callback order is: update the shown text,
            // close the menu, then notify the caller.
            listItems.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(text = item) },
                    onClick = {
                        selectedOptionText.value = item
                        expanded.value = false
                        onSelectedItemIndex(index)
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                )
            }
        }
    }
}

/**
 * Picks the message for a calculated result. It keeps isError in step with the text it returns,
 * except when result is 0. Example: sex 0 and result 1400 give the male warning with isError true;
 * sex 0 and result 2100 give the calculated_calories string followed by " : 2100" with isError
 * false; any other sex and result 1300 give the normal text, because that branch's limit is 1200.
 */
private fun getResultString(
    context: Context,
    result: Int,
    targetViewModel: TargetCaloriesViewModel
): String = when {
        // Zero gives an empty text and leaves isError as it was.
        result == 0 -> {
            ""
        }
        // Position 0 of the sex list uses a 1500 limit; any other position falls to the 1200
        // branch below.
        targetViewModel.formUiState.sex == 0 ->
            if (result < 1500) {
                // Writes view model state while composing; the caller reads this flag right after
                // this call.
                targetViewModel.isError = true
                context.getString(R.string.calories_warning_male)
            } else {
                // Cleared again so a valid result after a warning is no longer shown in the error
                // color.
                targetViewModel.isError = false
                context.getString(R.string.calculated_calories) + " : $result"
            }
        else ->
            if (result < 1200) {
                // Same as the 1500 branch, but the limit here is 1200 and the text is the female
                // warning.
                targetViewModel.isError = true
                context.getString(R.string.calories_warning_female)
            } else {
                // Same reset as the 1500 branch, so an error color from an earlier result does not
                // stay.
                targetViewModel.isError = false
                context.getString(R.string.calculated_calories) + " : $result"
            }
    }
