package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

/**
 * Shows [content] crossed out: a line through its middle in [lineColor], over [backgroundColor].
 * Used for a pack's regular price beside the discounted one.
 */
@Composable
fun CustomStrikeThroughOverlay(
    backgroundColor: Color = Color.Transparent,
    lineColor: Color = hintColor(),
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .drawWithContent {
                drawContent()
                val y = size.height / 2
                drawLine(lineColor, Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
            }
    ) {
        content()
    }
}
