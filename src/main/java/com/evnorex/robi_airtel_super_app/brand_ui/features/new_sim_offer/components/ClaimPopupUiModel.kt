/*
 * Holds what ClaimPopup shows, the chest state that gates its button, the drop side and two
 * padding values.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.ui.unit.Dp

data class ClaimPopupUiModel(
    val dataAmount: String,
    val validity: String,
    val state: ChestState,
    val waterDropPosition: WaterDropPosition,
    val bottomPadding: Dp,
    val topPadding: Dp
)
