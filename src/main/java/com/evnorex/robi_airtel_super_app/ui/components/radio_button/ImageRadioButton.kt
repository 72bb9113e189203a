/*
 * Draws a toggle that cross-fades between an outlined empty state and an image as selection
 * changes. One transition keyed on selected drives three float animations (border alpha, image
 * alpha, image scale), so both layers move together. The caller owns selected and must pass the
 * new value back after onClick for the animation to run.
 */
package com.evnorex.robi_airtel_super_app.ui.components.radio_button

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

/**
 * colorValue is passed to painterResource, so it must be a drawable resource id; padding is used
 * as the border width.
 */
@Composable
fun ImageRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    colorValue: Int,
    enabled: Boolean = true,
    size: Dp = 24.dp,
    padding: Dp = 1.2.dp,
    color: Color = colorResource(R.color.black2),
    onClick: () -> Unit
) {
    val transition = updateTransition(targetState = selected, label = "simpleImageRadio")

    // The border is opaque when unselected and fades out when selected, the inverse of the image
    // alpha.
    val borderAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 200) }
    ) { if (it) 0f else 1f }

    val imageAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 220) }
    ) { if (it) 1f else 0f }

    // The selected image grows from 0.9 to full scale while fading in, so at the default 24.dp it
    // starts near 21.6.dp.
    val imageScale by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 220, easing = FastOutSlowInEasing) }
    ) { if (it) 1f else 0.9f }

    // enabled only picks the clip and border shape; the click handler is attached either way.
    val clickableShape = if (enabled) CircleShape else RoundedCornerShape(4.dp)

    // Remembered so the same source survives recomposition; with indication null no ripple is
    // drawn.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .size(size)
            .clip(clickableShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Border overlay
        Box(
            modifier = Modifier
                .matchParentSize()
                .border(
                    width = padding,
                    color = color.copy(alpha = borderAlpha),
                    shape = clickableShape
                )
        )

        // Target image
        Image(
            painter = painterResource(id = colorValue),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .graphicsLayer {
                    // Reading the animated values inside the layer block updates the layer each
                    // frame without recomposing the Image.
                    scaleX = imageScale
                    scaleY = imageScale
                    this.alpha = imageAlpha
                }
        )
    }
}
