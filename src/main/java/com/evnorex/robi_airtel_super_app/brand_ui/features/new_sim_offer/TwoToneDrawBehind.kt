package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills the upper half of the area with [topColor] and the lower half with [bottomColor].
 */
class TwoToneDrawBehind(
    val topColor: Color,
    val bottomColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Both rects use half the height, e.g. 100px gives 0 to 50 and 50 to 100, so the halves
        // meet with no gap or overlap.
        val midY = scope.size.height / 2f
        scope.drawRect(topColor, topLeft = Offset.Zero, size = Size(scope.size.width, midY))
        scope.drawRect(
            bottomColor,
            topLeft = Offset(0f, midY),
            size = Size(scope.size.width, midY)
        )
    }
}
