/*
 * Shows a yes/no dialog built from the caller's title, message and three callbacks. The confirm
 * and dismiss buttons take their labels from the shared label object.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Yes/no dialog. Its button labels come from ShowAlertDialogButtonLabels.
 */
@Composable
fun ShowAlertDialog(
    title: String,
    message: String,
    closeDialog: () -> Unit,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    // Tapping outside or pressing back calls closeDialog rather than negativeAction. None of the
    // callbacks hides the dialog, so the caller must stop composing it.
    AlertDialog(
        onDismissRequest = closeDialog,
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = {
            TextButton(
                onClick = positiveAction,
                content = ShowAlertDialogButtonLabels.yesLabel
            )
        },
        dismissButton = {
            TextButton(
                onClick = negativeAction,
                content = ShowAlertDialogButtonLabels.noLabel
            )
        }
    )
}
