/*
 * Paints a shadow for a rounded-corner shape inside a Compose draw block: the instance itself is
 * the (DrawScope) -> Unit lambda, and each call rebuilds the outline and paint from the
 * constructor values, which are all in dp.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.graphics.BlurMaskFilter

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.dp

class BlurShadowDrawer(
    private val radius: Float,
    private val shape: RoundedCornerShape,
    private val color: Color,
    private val blurRadius: Float,
    private val offsetX: Float,
    private val offsetY: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Adding radius grows the outline only to the right and downward, because it stays
        // anchored at the top-left corner.
        val expandedSize = size.copy(
            width = size.width + radius.dp.toPx(),
            height = size.height + radius.dp.toPx()
        )

        val outline = shape.createOutline(
            size = expandedSize,
            layoutDirection = layoutDirection,
            density = this
        )

        val paint = AndroidPaint().apply {
            this.color = this@BlurShadowDrawer.color
        }

        val frameworkPaint = paint.asFrameworkPaint()
        // If blurRadius is zero or below, no mask filter is set, so the shape is drawn with sharp
        // edges.
        if (blurRadius > 0) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
        }

        drawIntoCanvas { canvas ->
            canvas.save()
            canvas.translate(offsetX.dp.toPx(), offsetY.dp.toPx())
            canvas.drawOutline(outline, paint)
            canvas.restore()
        }
    }
}
