/*
 * Shows an item's name, an editable numeric size field, the item's unit and a calorie figure,
 * stacked in a centered column. The function keeps no state of its own, so the caller owns both
 * numbers. Each edit is passed to onSizeValueChange as raw text. The field only changes when the
 * caller recomposes with a new newSize. Focus moves to the size field on first composition and is
 * cleared when the keyboard's Done action fires.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EditSizeCalories(
    modifier: Modifier = Modifier,
    itemName: String,
    itemUnit: String, newSize: Int, newCal: Int,
    onSizeValueChange: (String) -> Unit
) {

    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions, so the launched effect and the text
    // field's focusRequester modifier share the same instance.
    val requester = remember { FocusRequester() }

    // Focus the size field once when first shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs after the first composition is applied, by which point
        // the requester is attached to the field; later recompositions do not re-request focus.
        requester.requestFocus()
    }

    Column(
        modifier = modifier.padding(2.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(45.dp))
        Text(
            modifier = Modifier.height(40.dp),
            textAlign = TextAlign.Center,
            text = itemName,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.secondary,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The shown text is always derived from the Int, and the String passed to the callback is
        // not parsed. For example, with newSize 100, deleting every digit sends "", and the field
        // shows "100" again unless the caller supplies a different newSize.
        OutlinedTextField(
            value = newSize.toString(),
            onValueChange = onSizeValueChange,
            singleLine = true,
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            modifier = Modifier
                .height(55.dp)
                .width(100.dp)
                .focusRequester(requester)
        )

        Spacer(modifier = Modifier.height(25.dp))

        Text(
            modifier = Modifier.height(50.dp),
            text = itemUnit,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.secondary
        )

        Spacer(modifier = Modifier.height(15.dp))

        // newCal is displayed as given; this composable does not recompute calories when the size
        // changes.
        Text(
            modifier = Modifier.height(50.dp),
            text = newCal.toString(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Red
        )
    }
}
