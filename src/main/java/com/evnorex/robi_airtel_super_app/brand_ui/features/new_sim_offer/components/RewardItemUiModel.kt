/*
 * Bundles one reward entry's date text, ChestState, two flags and an optional ClaimPopupUiModel.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

data class RewardItemUiModel(
    val date: String,
    val state: ChestState,
    val isTopBarActive: Boolean,
    val waterLevelUptoHere: Boolean,
    val claimPopupData: ClaimPopupUiModel?
)
