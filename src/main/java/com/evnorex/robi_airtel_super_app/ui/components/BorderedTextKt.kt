/*
 * Renders text with an optional outline by stacking two Text composables in one Box. A stroked
 * copy is drawn in the border colour, then a filled copy in the main colour on top. Both copies
 * share every layout argument, so their glyphs line up exactly.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The letterSpacing argument overrides whatever spacing the given style carries, for both layers.
 * The borderWidth value is passed straight to Stroke as the stroke width in pixels.
 */
@Composable
fun BorderedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    borderColor: Color? = null,
    borderWidth: Float = 4f,
    style: TextStyle,
    textAlign: TextAlign?,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    Box(modifier = modifier) {
        // With a null border colour only the filled layer is drawn, which matches a plain Text
        // with the same style.
        if (borderColor != null) {
            // Draw border first
            Text(
                text = text,
                color = borderColor,
                textAlign = textAlign,
                overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines,
                style = style.copy(
                    letterSpacing = letterSpacing, drawStyle = Stroke(
                        width = borderWidth,
                    )
                )
            )
        }
        // Draw text on top
        Text(
            text = text,
            color = color,
            textAlign = textAlign,
            overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines,
            style = style.copy(letterSpacing = letterSpacing)
        )
    }
}
