/*
 * Stacks four DayTrackerSlider samples 16dp apart in a centered column. Each sample has seven
 * segments and a different RewardClaimStatus, so the states can be compared side by side.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
internal fun DayTrackerSliderPreview1() =
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Here selectedIndex equals segmentCount. The other three samples use index 3.
        DayTrackerSlider(
            rewardClaimStatus = RewardClaimStatus.NotEligibleForClaim,
            selectedIndex = 7,
            segmentCount = 7
        )
        DayTrackerSlider(
            rewardClaimStatus = RewardClaimStatus.EligibleForClaim,
            selectedIndex = 3,
            segmentCount = 7
        )
        // ClaimInProgress is built with the Boolean argument false.
        DayTrackerSlider(
            rewardClaimStatus = RewardClaimStatus.ClaimInProgress(false),
            selectedIndex = 3,
            segmentCount = 7
        )
        // The Claimed sample keeps index 3, so it differs from the two above only in status.
        DayTrackerSlider(
            rewardClaimStatus = RewardClaimStatus.Claimed,
            selectedIndex = 3,
            segmentCount = 7
        )
    }
