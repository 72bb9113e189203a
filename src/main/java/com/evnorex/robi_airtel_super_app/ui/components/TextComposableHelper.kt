/*
 * Draws a box whose content is covered by a rectangle of the given color. The content is composed
 * first, then a canvas with the same bounds paints over it.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun FilledBox(
    color: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    // The passed color is drawn over the content
    val overlayColor = color

    // With intrinsic max width, the box takes the content's widest natural width, and the canvas
    // stretches to match that width.
    Box(
        Modifier.width(IntrinsicSize.Max),
        contentAlignment = Alignment.TopCenter
    ) {
        content()

        // Drawn over the content, sized to it
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = { drawRect(overlayColor) }
        )
    }
}
