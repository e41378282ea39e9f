/*
 * Renders a bold, centred, single-line outlined field with a fixed 200 by 55 dp size, in the text
 * colour and with the keyboard type the caller picks.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Stateless single-line field; the caller owns value. The 55.dp height keeps it in line with the
 * labels beside it.
 */
@Composable
fun TextEdit(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    color: Color
) {
    // Each edit goes straight to onValueChange, and the shown text changes only when the caller
    // passes a new value. To reject input, the caller passes the old value back, and the field
    // then keeps showing it.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = color,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier
            .height(55.dp)
            .width(200.dp)
    )
}
