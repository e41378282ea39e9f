/*
 * Draws a four-column calorie table with Jetpack Compose. The header row and the clickable item
 * rows give their columns the same weights in the same order (1, 2, 1, 3). On a full-width row,
 * the columns therefore get 1/7, 2/7, 1/7 and 3/7 of the space, so headers sit above their data.
 * Header cells use the theme's secondary colors, and item rows take their background from the
 * caller.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalbetec.caloriesguide.ar.R

@Composable
fun TableHeaderRow() {
    // Padding comes before background, so the 4 dp margins stay outside the colored strip; only
    // the header adds a top margin.
    Row(
        modifier = Modifier
            .padding(start = 4.dp, top = 4.dp, end = 4.dp)
            .height(48.dp)
            .background(MaterialTheme.colorScheme.secondary)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // These weights must stay equal to those in TableItemRow, field for field, or header and
        // data columns drift apart.
        TableHeaderField(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.cal)
        )

        TableHeaderField(
            modifier = Modifier.weight(2f),
            text = stringResource(R.string.unit)
        )

        TableHeaderField(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.size)
        )

        TableHeaderField(
            modifier = Modifier.weight(3f),
            text = stringResource(R.string.item_name)
        )
    }
}

@Composable
fun TableItemRow(
    itemCal: String,
    itemUnit: String,
    itemSize: String,
    itemName: String,
    onItemRowClick: () -> Unit,
    backgroundColor: Color
) {

    // Because clickable follows padding, the tap area covers the 48 dp colored strip but not the 4
    // dp side margins.
    Row(
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp)
            .height(48.dp)
            .background(backgroundColor)
            .fillMaxWidth()
            .clickable(onClick = onItemRowClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        TableItemField(
            modifier = Modifier.weight(1f),
            text = itemCal
        )

        TableItemField(
            modifier = Modifier.weight(2f),
            text = itemUnit
        )

        TableItemField(
            modifier = Modifier.weight(1f),
            text = itemSize
        )

        TableItemField(
            modifier = Modifier.weight(3f),
            text = itemName
        )

    }
}

@Composable
fun TableHeaderField(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSecondary,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
fun TableItemField(
    modifier: Modifier = Modifier,
    text: String
) {

    // No color is set here, so the text uses the surrounding content color, whatever
    // backgroundColor the row was given.
    Text(
        text = text,
        modifier = modifier,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    )
}
