package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draw-with-cache lambda that draws the content and, when the amount is the
 * selected one, draws the gradient over it.
 */
class GradientBrushDrawLambda(
    private val selectedAmount: Int?,
    private val amount: Int?,
    private val gradient: LinearGradient
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        return drawScope.onDrawWithContent {
            // Content is drawn first so the gradient rect lands over it rather than under it.
            drawContent()
            // Both values are nullable: when both are null the gradient is still drawn.
            if (selectedAmount == amount) {
                drawRect(
                    brush = gradient,
                    blendMode = BlendMode.SrcAtop
                )
            }
        }
    }
}
