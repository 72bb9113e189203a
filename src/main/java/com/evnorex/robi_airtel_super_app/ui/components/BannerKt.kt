/*
 * Measures the width its own constraints allow and passes a per-item width to the content lambda,
 * so callers can size items for a given number of columns across that width.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Banner(
    columns: Float,
    spacing: Float,
    modifier: Modifier,
    padding: PaddingValues,
    content: @Composable (singleItemWidth: Dp) -> Unit,
) {
    BoxWithConstraints(modifier) {
        val direction = LocalLayoutDirection.current
        // Spacing is counted for whole columns only and only the start padding is taken off. For
        // example, maxWidth 360, spacing 8, columns 2.5 and start padding 16 give (360 - 16 - 16)
        // / 2.5 = 131.2 dp. The width is recomputed when any key changes.
        val itemSize = remember(this.maxWidth, columns, spacing, padding, direction) {
            ((maxWidth.value - (spacing * columns.toInt())) - padding.calculateStartPadding(direction).value) / columns
        }
        content(itemSize.dp)
    }
}
