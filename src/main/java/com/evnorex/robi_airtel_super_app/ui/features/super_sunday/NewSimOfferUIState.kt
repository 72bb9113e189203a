/*
 * Holds one snapshot of the offer screen. Every field defaults to null, so the no-argument
 * instance serves as an empty starting state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

data class NewSimOfferUIState(
    val title: String? = null,
    val subTitle: String? = null,
    val day: String? = null,
    val totalDay: Int? = null,
    val currentDayIndex: Int? = null,
    val isClaimDay: Boolean? = null,
    val claimText: String? = null,
    val nextClaimText: String? = null,
    val claimButtonText: String? = null,
    val rewardClaimStatus: RewardClaimStatus? = null
)
