/*
 * A button that records a food item's calories for a chosen day. Clicking it sets the remembered
 * openDialog flag, which composes a date picker dialog. Confirming a date builds a DailyCalories
 * entry from the item parameters and that date, inserts it through the view model, closes the
 * dialog and then calls onAddDailyCaloriesClick. Dismissing only clears the flag, so nothing is
 * saved.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.jalbetec.caloriesguide.ar.data.model.DailyCalories
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import java.time.Instant
import java.util.Date

@Composable
fun AddToDailyCaloriesButton(
    viewModel: SharedViewModel,
    dailyId: Int,
    dailyItemName: String,
    dailyItemSize: Int,
    dailyItemCal: Int,
    dailyItemUnit: String,
    onAddDailyCaloriesClick: () -> Unit
) {

    // The flag is held with remember, so it survives recomposition and decides whether the dialog
    // is part of the UI.
    var openDialog by remember { mutableStateOf(false) }

    if (openDialog) {
        RightToLeftLayout {
            // The picked value is epoch milliseconds, wrapped as java.util.Date for the entry; the
            // dialog is closed before the caller's callback runs.
            SimpleDatePickerInDatePickerDialog(
                onDateSelected = { dateSelected ->
                    /** save the dateSelected along with other data to the DB */
                    viewModel.insertDailyCalories(
                        DailyCalories(dailyId, dailyItemName, dailyItemUnit, dailyItemSize, dailyItemCal, Date(dateSelected))
                    )
                    openDialog = false; onAddDailyCaloriesClick()
                },
                onDismiss = { openDialog = false }
            )
        }
    }

    // Clicking only opens the dialog; no data is written until a date is confirmed.
    Button(
        onClick = {
            openDialog = true
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondary
        ),
        content = AddToDailyCaloriesButtonContents.buttonLabel
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SimpleDatePickerInDatePickerDialog(
    onDateSelected: (dateMillis: Long) -> Unit,
    onDismiss: () -> Unit
) {

    // The picker starts with the current instant selected.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = Instant.now().toEpochMilli()
    )

    val shape: Shape = RoundedCornerShape(size = 6.dp)

    // If selectedDateMillis is null, the confirm button does nothing and the dialog stays open.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    datePickerState.selectedDateMillis?.let { selectedDate -> onDateSelected(selectedDate) }
                },
                content = AddToDailyCaloriesButtonContents.selectButtonLabel
            )
        },
        shape = shape
    ) {
        // The validator reads the clock again on each check, so a timestamp is allowed only while
        // it is earlier than that moment. The mode toggle is hidden.
        DatePicker(
            state = datePickerState,
            // only dates before now can be picked
            dateValidator = { timestamp: Long ->
                timestamp < Instant.now().toEpochMilli()
            },
            title = AddToDailyCaloriesButtonContents.datePickerTitle,
            showModeToggle = false
        )
    }
}
