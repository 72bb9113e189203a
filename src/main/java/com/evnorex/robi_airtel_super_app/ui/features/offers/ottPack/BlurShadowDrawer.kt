package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import android.graphics.BlurMaskFilter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * Callable as a draw lambda: invoke draws a dashed line when mode is 0 and a blurred rectangle for
 * any other mode.
 */
class BlurShadowDrawer private constructor(
    val mode: Int,
    val blurRadius: Float,
    val color: Long,        // packed Color value as a Long
    val offsetX: Float,
    val offsetY: Float
) : (DrawScope) -> Unit {

    // Dashed vertical line (mode = 0): blurRadius is the line width in dp,
    // offsetX the dash length and offsetY the gap, both in pixels
    constructor(color: Long, blurRadius: Float, offsetX: Float, offsetY: Float) : this(
        mode = 0,
        blurRadius = blurRadius,
        color = color,
        offsetX = offsetX,
        offsetY = offsetY
    )

    // Blurred shadow drawn behind the content (mode = 1)
    constructor(
        blurRadius: Float,
        color: Long,
        offsetX: Float,
        offsetY: Float
    ) : this(
        mode = 1,
        blurRadius = blurRadius,
        color = color,
        offsetX = offsetX,
        offsetY = offsetY
    )

    override fun invoke(scope: DrawScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    // Dashed line through the horizontal centre
                    val stripeColor = Color(color.toULong())
                    val stripeWidth = offsetX
                    val gap = offsetY
                    // One dash plus one gap; this must be positive or the loop never reaches the
                    // height. For example, a 10 px dash and a 5 px gap put dashes at 0, 15 and 30
                    // px.
                    val patternSpacing = stripeWidth + gap

                    var yOffset = 0f
                    while (yOffset < size.height) {
                        drawRect(
                            color = stripeColor,
                            topLeft = Offset(size.width / 2 - blurRadius.dp.toPx() / 2, yOffset),
                            size = Size(
                                width = blurRadius.dp.toPx(),
                                height = stripeWidth
                            )
                        )
                        yOffset += patternSpacing
                    }
                }

                else -> {
                    // Draws on the underlying canvas because the mask filter is only reachable
                    // through the framework Paint.
                    drawContext.canvas.apply {
                        // A fresh Paint on every draw, so the mask filter and colour never carry
                        // over between calls.
                        val shadowPaint = androidx.compose.ui.graphics.Paint()
                        val paintFrameWork = shadowPaint.asFrameworkPaint()

                        // A zero radius skips the mask filter, and the shadow is drawn with hard
                        // edges.
                        if (blurRadius != 0f) {
                            val blur = BlurMaskFilter(blurRadius.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
                            paintFrameWork.maskFilter = blur
                        }

                        // Set the shadow color
                        paintFrameWork.color = Color(color.toULong()).toArgb()

                        // Now draw the shadow with the updated paint
                        drawRect(
                            offsetX.dp.toPx(), // Top-left corner
                            offsetY.dp.toPx(), // Top-left corner
                            size.width + offsetX.dp.toPx(), // Bottom-right corner
                            size.height + offsetY.dp.toPx(), // Bottom-right corner
                            shadowPaint
                        )
                    }
                }
            }
        }
    }
}
