/*
 * Wraps a color and a mode number into a function over a Compose DrawScope, so it can be passed
 * wherever a draw lambda is expected; each call measures the current size again, so the shape
 * follows the area it is drawn into.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

// kind 0 draws a horizontal line through the vertical middle; any other kind draws a centered circle.
class CanvasDrawer(
    private val color: Color,
    private val kind: Int,
) : Function1<DrawScope, kotlin.Unit> {
    override fun invoke(p1: DrawScope) {
        // In the circle case the radius is half the height and drawCircle centers on the area by
        // default, so a 100x40 area gets a 40 px circle touching the top and bottom edges.
        when (kind) {
            // The 4 px stroke with butt caps ends flush, so the line spans exactly from x 0 to the
            // full width.
            0 -> p1.drawLine(
                color = color,
                start = Offset(x = 0.0f, y = p1.size.height / 2),
                end = Offset(x = p1.size.width, y = p1.size.height / 2),
                strokeWidth = 4.0f,
                cap = StrokeCap.Butt
            )
            else -> p1.drawCircle(color = color, radius = p1.size.height / 2)
        }
    }
}
