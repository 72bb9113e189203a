/*
 * Bundles the background color, icon, icon tint and amount color that style one loan card.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal data class LoanCardStyling(
    val bgColor: Color,
    val icon: Painter,
    val iconTint: Color,
    val loanAmountColor: Color,
)
