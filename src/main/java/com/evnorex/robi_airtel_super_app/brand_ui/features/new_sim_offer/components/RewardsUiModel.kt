package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

/**
 * Rewards of the new-SIM offer with an optional title.
 */
data class RewardsUiModel(
    val rewards: List<RewardItemUiModel>,
    val title: String?,
)
