/*
 * Shows one ClaimStatusRow in a centered column for previewing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // EligibleForClaim takes the non-Claimed padding: 4dp vertical and 4dp end.
        ClaimStatusRow(RewardClaimStatus.EligibleForClaim)
    }
}
