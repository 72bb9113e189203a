/*
 * Adds a modifier that paints a shadow of a rounded shape behind the content. The outline is built
 * at draw time from the current size and layout direction, optionally blurred, then drawn on a
 * canvas shifted by the given offsets.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

fun Modifier.dropShadow(
    shape: RoundedCornerShape,
    color: Long,
    blurRadius: Float,
    offsetY: Float,
    offsetX: Float
) = this.drawBehind {
    val shadowOutline = shape.createOutline(size, layoutDirection, this)
    // The Long's bits are taken as the packed value that Color(ULong) holds, not converted from an
    // ARGB number.
    val paint = Paint().apply { this.color = Color(color.toULong()) }
    // A blur radius of zero or less adds no mask filter, so the shadow keeps hard edges.
    if (blurRadius > 0f) {
        paint.asFrameworkPaint().maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    }
    drawIntoCanvas { canvas ->
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.drawOutline(shadowOutline, paint)
        // Restoring undoes the translate, so drawing later in this scope is not shifted.
        canvas.restore()
    }
}
