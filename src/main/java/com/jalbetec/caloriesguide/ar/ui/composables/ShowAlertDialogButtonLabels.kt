/*
 * Provides the yes and no texts as RowScope composables, so an alert dialog can drop them straight
 * into its confirm and dismiss buttons, both at 18 sp.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalbetec.caloriesguide.ar.R

// Shared labels of the confirm and dismiss buttons of the alert dialog.
object ShowAlertDialogButtonLabels {

    /**
     * The error color sets yes apart from no, which keeps the default text color.
     */
    internal val yesLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.yes),
            color = MaterialTheme.colorScheme.error,
            fontSize = 18.sp
        )
    }

    internal val noLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.no),
            fontSize = 18.sp
        )
    }
}
