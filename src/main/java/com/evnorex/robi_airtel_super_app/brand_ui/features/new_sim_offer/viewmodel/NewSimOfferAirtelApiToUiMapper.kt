package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel

import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.RewardStatus
import javax.inject.Inject

/**
 * Maps new-SIM-offer API responses to UI models.
 */
class NewSimOfferAirtelApiToUiMapper @Inject constructor() {

    companion object {
        /**
         * Maps the API-level [RewardStatus] to the UI-level [ChestState]:
         *
         *  - [RewardStatus.CLAIMABLE]    → [ChestState.UNLOCKED]
         *  - [RewardStatus.CLAIMED]      → [ChestState.CLAIMED]
         *  - [RewardStatus.MISSED]       → [ChestState.CLAIM_MISSED]
         *  - [RewardStatus.UNCLAIMABLE]  → [ChestState.LOCKED]
         *  - null                        → [ChestState.LOCKED]
         */
        fun toChestState(status: RewardStatus?): ChestState = when (status) {
            // A missing status shows a locked chest, the same as UNCLAIMABLE.
            null -> ChestState.LOCKED
            RewardStatus.UNCLAIMABLE -> ChestState.LOCKED
            // Only CLAIMABLE yields UNLOCKED, the one state that shows the claim popup on layout.
            RewardStatus.CLAIMABLE -> ChestState.UNLOCKED
            RewardStatus.CLAIMED -> ChestState.CLAIMED
            // With no else branch, a new RewardStatus value must be mapped here before this
            // compiles.
            RewardStatus.MISSED -> ChestState.CLAIM_MISSED
        }
    }

}
