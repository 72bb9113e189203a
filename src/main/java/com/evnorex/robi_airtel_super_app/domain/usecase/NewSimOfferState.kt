/*
 * States of the new-SIM offer. Eligible carries the claim status and the current day slot out of
 * totalSlots, which defaults to seven; the three objects mark ineligible, closed and loading.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.RewardClaimStatus

sealed interface NewSimOfferState {
    data class Eligible(
        val newSimOfferResponse: Any? = null,
        val claimStatus: RewardClaimStatus,
        val currentProgressItem: Any? = null,
        val currentDaySlotIndex: Int,
        val totalSlots: Int = 7,
    ) : NewSimOfferState

    data object NotEligible : NewSimOfferState
    data object Closed : NewSimOfferState
    data object Loading : NewSimOfferState
}
