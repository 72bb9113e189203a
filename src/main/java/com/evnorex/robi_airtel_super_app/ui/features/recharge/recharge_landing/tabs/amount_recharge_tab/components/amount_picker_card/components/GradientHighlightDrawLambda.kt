/*
 * Builds a cached draw block that draws the content first, then paints the highlight gradient over
 * it only when the item's amount equals the selected amount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.LinearGradient

private fun GradientHighlightDrawLambda(
    selectedAmount: Int?, it: Int?, highLightGradient: LinearGradient
): CacheDrawScope.() -> DrawResult {
    return {
        onDrawWithContent {
            drawContent()
            if (selectedAmount == it) {
                // SrcAtop keeps the gradient to pixels the content already drew.
                drawRect(
                    brush = highLightGradient,
                    blendMode = BlendMode.SrcAtop,
                )
            }
        }
    }
}
