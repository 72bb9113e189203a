/*
 * Builds a card Box with 12dp rounded corners, a two-color diagonal gradient, an optional border
 * and optional click handling. It then passes a bitmap to CenteredImageDrawer, which draws around
 * the caller's content. Theme checks pick the default border state and the bitmap alpha.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * In dark theme the defaults turn the border off and draw the bitmap at 0.05 alpha. In light theme
 * the border shows and alpha is 1.0.
 */
@Composable
fun GradientWithSpringImageContainer(
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    gradientStart: Color,
    gradientEnd: Color,
    enabled: Boolean = !isDarkTheme(),
    alpha: Float = if (isDarkTheme()) 0.05f else 1.0f,
    centered: Boolean = true,
    size: IntSize? = null,
    content: @Composable () -> Unit,
) {
    val drawable = R.drawable.middle_ellipse
    val bitmap = ImageBitmap.imageResource(drawable)

    // Keyed on onClick, so the same wrapper instance survives recompositions and is rebuilt only
    // when a different callback arrives.
    val clickAction = remember(onClick) {
        DismissRequestAction(onClick)
    }

    // Infinite end offsets make the gradient run corner to corner over whatever size the Box gets,
    // from gradientStart at top left to gradientEnd at bottom right.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .shadow(
                color = pickByTheme(
                    light = colorResource(R.color.shadow_color),
                    dark = Color.Transparent
                ),
                blurRadius = 1.dp,
                offsetX = 2.dp,
                offsetY = 2.dp
            )
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        gradientStart,
                        gradientEnd
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                )
            )
            .then(
                if (enabled) {
                    Modifier.border(
                        width = 1.dp,
                        color = Color(0xFFEEF2F6),
                        shape = RoundedCornerShape(12.dp)
                    )
                } else {
                    Modifier
                }
            )
            .then(
                if (onClick != null) {
                    // Added only when onClick is non-null, so a card without a handler gets no
                    // click handling.
                    Modifier.clickable(onClick = clickAction)
                } else {
                    Modifier
                }
            )
            .drawWithContent(
                CenteredImageDrawer(
                    centered = centered,
                    size = size,
                    bitmap = bitmap,
                    alpha = alpha
                )
            ),
    ) {
        // drawWithContent leaves the drawContent call to CenteredImageDrawer, so it decides
        // whether this content appears above or below the bitmap.
        content()
    }
}
