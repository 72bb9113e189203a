/*
 * Decides whether a laid-out element sits fully inside its parent and builds a padded rectangle
 * around it, writing both results into caller-owned states each time it is invoked. As a
 * (LayoutCoordinates) -> Unit, an instance can serve directly as a layout callback. The visible
 * flag and highlightRect are refreshed together on every call.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class HighlightRectUpdater(
    private val density: Density,
    private val visibleState: MutableState<Boolean>,
    private val offset: Int,
    private val outerPadding: PaddingValues,
    private val innerPadding: PaddingValues,
    private val layoutDirection: LayoutDirection,
    private val highlightRect: MutableState<Rect?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // check visibility of layoutCoordinates; without a parent it counts as not visible
        val parentDimensions = layoutCoordinates.parentLayoutCoordinates?.boundsInRoot()
        val myDimensions = layoutCoordinates.boundsInRoot()
        // Each of the four edge checks compares root-space bounds. A child with left 10 inside a
        // parent with left 0 passes, and a child with left -5 fails, which counts as clipped.
        val parentRowInX = myDimensions.left >= (parentDimensions?.left ?: 0F)
        val parentRowInY = myDimensions.top >= (parentDimensions?.top ?: 0F)
        val parentColInX = myDimensions.right <= (parentDimensions?.right ?: 0F)
        val parentColInY = myDimensions.bottom <= (parentDimensions?.bottom ?: 0F)
        visibleState.value = parentDimensions != null && parentRowInX && parentRowInY && parentColInX && parentColInY

        // add padding around the bounds for the highlight spot light
        val mWindowRect = layoutCoordinates.boundsInRoot()
        density.run {

            // Outer padding widens the rectangle and inner padding narrows it. With density 2,
            // left 100, outer start 8dp (16px) and inner start 4dp (8px), left becomes 100 - 16 +
            // 8 = 92. Start and end padding follow layoutDirection, so they swap sides in
            // right-to-left layouts.
            val left = mWindowRect.left - outerPadding.calculateStartPadding(layoutDirection).toPx() + innerPadding.calculateStartPadding(layoutDirection).toPx()
            // The offset is subtracted from both top and bottom, so it shifts the rectangle up by
            // that many pixels without changing its height.
            val top = mWindowRect.top + innerPadding.calculateTopPadding().toPx() - outerPadding.calculateTopPadding().toPx() - offset
            val right = mWindowRect.right + outerPadding.calculateEndPadding(layoutDirection).toPx() - innerPadding.calculateEndPadding(layoutDirection).toPx()
            val bottom = mWindowRect.bottom + outerPadding.calculateBottomPadding().toPx() - innerPadding.calculateBottomPadding().toPx() - offset

            highlightRect.value = Rect(
                left = left,
                top = top,
                right = right,
                bottom = bottom
            )
        }
    }
}
