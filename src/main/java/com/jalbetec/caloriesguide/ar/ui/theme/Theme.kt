package com.jalbetec.caloriesguide.ar.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Secondary is a mid green: white button labels and dark row text both stay readable on it, and
// it still reads as text on white.
val Green800 = Color(0xFF2E7D32)
val Green700 = Color(0xFF388E3C)
val Red700 = Color(0xFFD32F2F)

private val LightColorScheme = lightColorScheme(
    primary = Green800,
    secondary = Green700,
    onSecondary = Color.White,
    error = Red700
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        content = content
    )
}
