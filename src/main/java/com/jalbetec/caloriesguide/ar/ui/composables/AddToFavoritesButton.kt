package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalbetec.caloriesguide.ar.R
import com.jalbetec.caloriesguide.ar.data.model.Favorite
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

/**
 * A composable function that displays a button to add the current food item to favorites.
 *
 * @param viewModel The ViewModel instance to handle database operations.
 * @param favId The ID of the favorite item to be inserted into the database.
 * @param favItemName The name of the item being added to favorites.
 * @param favCal The calorie count of the item being added to favorites.
 * @param favSize The size of the portion of the item being added to favorites.
 * @param favUnit The unit of measurement for the portion size.
 * @param onAddFavClick Lambda function to be invoked when the button is clicked.
 * @return Unit
 */
@Composable
fun AddToFavoritesButton(
    viewModel: SharedViewModel,
    favId: Int,
    favItemName: String,
    favCal: Int,
    favSize: Int,
    favUnit: String,
    onAddFavClick: () -> Unit
) {
    // A click always calls onAddFavClick, even when a blank name or unit means nothing is
    // inserted, so the callback does not prove a favorite was saved.
    Button(
        onClick = {
            if (favItemName.isNotBlank() && favUnit.isNotBlank()) {
                // Arguments go as id, name, unit, size, calories, unlike this function's order;
                // size and calories are both Int, so swapping them still compiles.
                val fav = Favorite(
                    favId,
                    favItemName,
                    favUnit,
                    favSize,
                    favCal
                )
                viewModel.insertFavorite(fav)
            }
            onAddFavClick()
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondary
        )
    ) {
        // The 30.dp height and 18.sp text match the add-to-daily button label.
        Text(
            text = stringResource(R.string.add_to_fav),
            modifier = Modifier
                .height(30.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}
