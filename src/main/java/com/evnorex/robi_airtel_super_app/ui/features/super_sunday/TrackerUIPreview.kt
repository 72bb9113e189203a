/*
 * Renders RewardProgressTracker in an IDE preview with a fixed not-eligible state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@SuppressLint("UnrememberedMutableState", "ImplicitSamInstance")
@Preview
@Composable
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // With 5 of 7, the fill covers 5/7 of the track and two dots stay visible. Because 5 < 6,
        // the label is centred on the fill's end.
        RewardProgressTracker(
            progressItem = Any(),
            rewardClaimStatus = RewardClaimStatus.NotEligibleForClaim,
            value = 5,
            count = 7
        )
    }
}
