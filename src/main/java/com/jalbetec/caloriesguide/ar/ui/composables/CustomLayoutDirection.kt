/*
 * Overrides the layout direction that the given content reads, so it lays out left-to-right or
 * right-to-left whatever the locale.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun LeftToRightLayout(content : @Composable () -> Unit){
    // Only composables inside content see this direction; the caller keeps its inherited one.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr,
        content = content)
}
@Composable
fun RightToLeftLayout(content : @Composable () -> Unit){
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl,
        content = content)
}
