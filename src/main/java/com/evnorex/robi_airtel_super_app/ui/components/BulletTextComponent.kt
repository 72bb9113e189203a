/*
 * Draws one line of text led by a bullet glyph, with both texts in the same color and style and
 * centered vertically in a row.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BulletTextComponent(
    modifier: Modifier,
    item: String,
    bullet: String = "•",
    textStyle: TextStyle,
    color: Color,
    spacing: Dp = 8.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = bullet,
            color = color,
            style = textStyle
        )
        Text(text = item, color = color, style = textStyle)
    }
}
