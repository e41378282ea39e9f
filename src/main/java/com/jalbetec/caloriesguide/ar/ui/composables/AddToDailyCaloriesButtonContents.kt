/*
 * Stores text composables as object fields, so callers pass the same lambda instances as content
 * slots instead of building new ones. Each one reads its string resource during composition, so
 * the text follows the current locale.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalbetec.caloriesguide.ar.R

// Shared contents of the add-to-daily-calories button and its date selection dialog.
object AddToDailyCaloriesButtonContents {

    /**
     * The RowScope receiver lets this be passed directly as a button's content, and the 30 dp
     * height matches the favorites button label.
     */
    internal val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_to_daily),
            modifier = Modifier.height(30.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Bold with no fixed height, which sets it apart from buttonLabel.
     */
    internal val selectButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.select),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Takes no receiver, so it fits slots that expect a plain composable, and pads itself by 16 dp
     * on every side.
     */
    internal val datePickerTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.select_date),
            modifier = Modifier.padding(16.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
