/*
 * Draws a ribbon. RibbonWithBackground stacks a full-size coloured box holding the caller's
 * content. On top of it go two PrimaryColorDivider canvases: one at the default top-start position
 * and one aligned to the bottom centre. Each divider draws a single horizontal stroke across its
 * canvas width at y = 0. The stroke uses the primaryColor() value read during composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor

@Composable
fun RibbonWithBackground(
    modifier: Modifier,
    color: Color = colorResource(R.color.ribbon_bg_color),
    content: @Composable BoxScope.() -> Unit,
) {
    // The outer Box takes its size from the caller's modifier. The inner Box fills that size, so
    // the background covers the whole ribbon.
    Box(
        modifier = modifier.onGloballyPositioned { },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color, RectangleShape)
        ) {
            content()
        }

        // Lines in the primary colour along the top and bottom edges of the ribbon
        PrimaryColorDivider(modifier = Modifier.padding(vertical = 6.7368421f.dp).fillMaxWidth())

        // Later children of a Box draw above earlier ones, so both lines sit over the content.
        // Because this canvas is bottom-aligned with the same vertical padding, its line lies as
        // far above the bottom edge as the first lies below the top.
        PrimaryColorDivider(
            modifier = Modifier.padding(vertical = 6.7368421f.dp).align(alignment = Alignment.BottomCenter).fillMaxWidth()
        )
    }
}

@Composable
fun PrimaryColorDivider(modifier: Modifier) {
    // The colour is read here because the Canvas draw lambda is not composable and cannot call
    // primaryColor().
    val color = primaryColor()
    Canvas(modifier = modifier) {
        // The strokeWidth is in pixels, not dp, so the line's on-screen thickness does not scale
        // with screen density.
        drawLine(
            color = color,
            start = Offset(x = 0.0F, y = 0.0F),
            end = Offset(x = size.width, y = 0.0F),
            strokeWidth = 1.0F,
        )
    }
}
