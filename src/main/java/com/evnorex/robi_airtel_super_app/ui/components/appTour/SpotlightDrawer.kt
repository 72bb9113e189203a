/*
 * Draws a translucent black scrim over the whole draw area while leaving a rounded hole at the
 * current highlight rectangle. The hole is re-read from the shared state on each draw.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class SpotlightDrawer(private val radius: Dp, private val highlightRect: MutableState<Rect>): (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val mPath = Path()
        // The corner radius is converted from Dp with the draw scope's density, so the rounding
        // matches across screens.
        mPath.addRoundRect(RoundRect(highlightRect.value, CornerRadius(with(drawScope) { radius.toPx() })))

        // will only draw outside of selected section and not inside the path
        with(drawScope.drawContext) {
            val size = size
            canvas.save()
            try {
                // The Difference clip excludes the rounded rectangle, so the following fill paints
                // only around the spotlight.
                canvas.clipPath(mPath, clipOp = ClipOp.Difference)
                drawScope.drawRect(
                    brush = SolidColor(Color.Black.copy(alpha = .8F))
                )
            } finally {
                canvas.restore()
                // The restore and the size reset both sit in the finally block, so the canvas clip
                // and the context size return to their prior values even if drawing throws.
                this.size = size
            }
        }
    }
}
