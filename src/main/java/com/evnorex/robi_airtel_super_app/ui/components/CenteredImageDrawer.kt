package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Draws [bitmap] (at [size] when given, else its own size) under the content, centred in the
 * drawing area when [centered], else at its top-left corner, with [alpha].
 */
class CenteredImageDrawer(
    private val centered: Boolean,
    private val size: IntSize?,
    private val bitmap: ImageBitmap,
    private val alpha: Float,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val imageSize: IntSize = size ?: IntSize(bitmap.width, bitmap.height)
        val area = scope.size
        val offset = if (centered) {
            IntOffset(
                ((area.width - imageSize.width) / 2).toInt(),
                ((area.height - imageSize.height) / 2).toInt()
            )
        } else IntOffset.Zero
        scope.drawImage(bitmap, dstOffset = offset, dstSize = imageSize, alpha = alpha)
        scope.drawContent()
    }
}
