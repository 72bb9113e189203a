package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

/**
 * GlassMorphic Box Component with customizable properties
 *
 * @param modifier The modifier to be applied to the box
 * @param shape The shape of the box
 * @param color The background color of the box (default: Color(0x80000000))
 * @param brush The border brush of the box (default: linearGradient with white colors)
 * @param borderWidth The width of the border (default: 0.05f.dp)
 * @param content The composable content to be placed inside the box
 */
@Composable
fun GlassMorphicBox(
    modifier: Modifier,
    shape: Shape,
    color: Color = Color(0x80000000),
    brush: Brush = Brush.linearGradient(
        colors = listOf(
            Color.White.copy(.3f),
            Color.White.copy(.0f)
        ),
        start = Offset(.0f, .0f),
        end = Offset(1000f, 1000f)
    ),
    borderWidth: Dp = 0.05F.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // Clipping the outer box keeps the content and the glass layer inside the same shape.
    Box(
        modifier = modifier
            .clip(shape)
            .background(Color.Transparent)
    ) {
        // matchParentSize takes the box's size after the content is measured, so this layer never
        // changes the component's size. Declared first, it draws behind the content.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(shape)
                .background(color)
                .border(borderWidth, brush, shape)
        ) // Glass Effect Mask Layer

        // Declared after the glass layer, so the content draws on top of the tint and border.
        content()
    }
}

@Composable
fun BoxScope.GlassMorphicPlayButton(
    width: Dp = 60.dp,
    height: Dp = 20.dp
) {
    // The circle is a square `width` on each side. The icon is `height` on each side, so by
    // default a 20dp icon sits in a 60dp circle.
    GlassMorphicBox(
        modifier = Modifier
            .size(width)
            .align(Alignment.Center),
        shape = CircleShape,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_play),
            contentDescription = null,
            modifier = Modifier
                .size(height)
                .align(Alignment.Center)
        )
    }
}
