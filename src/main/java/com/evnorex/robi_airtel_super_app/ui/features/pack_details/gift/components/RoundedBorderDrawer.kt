/*
 * Outlines the whole draw area with a rounded rectangle, using the given colour and stroke, only
 * when showBorder is true. It is shaped as a function of DrawScope so it can be passed directly as
 * a drawing lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class RoundedBorderDrawer(
    private val showBorder: Boolean,
    private val borderColor: Color,
    private val stroke: Stroke
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (showBorder) {
            // The radius is converted to pixels with the scope's density. At 0 dp the corners come
            // out square.
            val radiusPx = with(scope) { 0.dp.toPx() }

            scope.drawRoundRect(
                color = borderColor,
                cornerRadius = CornerRadius(radiusPx, radiusPx),
                style = stroke
            )
        }
    }
}
