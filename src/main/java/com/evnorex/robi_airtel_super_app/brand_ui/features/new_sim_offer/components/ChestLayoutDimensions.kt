package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.ui.unit.dp

/**
 * Fixed dp sizes, so they scale with screen density, not font size.
 */
object ChestLayoutDimensions {
    val ChestSize = 72.dp
    val ChestSpacing = 4.dp
    val ChestInset = 15.dp
    val ChestOffset = 21.dp

    // The chest's claim button and date label (ChestGraphic): margins in dp units, sizes as Dp.
    const val claimButtonOffsetX = 4
    const val claimButtonOffsetY = 6
    val claimButtonHeight = 24.dp
    val claimButtonMinWidth = 56.dp
    const val dateTextOffsetY = 4
}
