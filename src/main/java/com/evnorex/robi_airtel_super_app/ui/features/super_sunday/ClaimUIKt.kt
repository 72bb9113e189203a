/*
 * Draws a full-width, pill-shaped status row for a reward claim on a light background. Padding
 * depends on the status: Claimed gets 8dp vertical and 12dp on both sides. Every other status gets
 * 4dp vertical, 12dp start and only 4dp end.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ClaimStatusRow(
    rewardClaimStatus: RewardClaimStatus,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFF6EC), RoundedCornerShape(50))
            .padding(
                vertical = if (rewardClaimStatus == RewardClaimStatus.Claimed) 8.dp else 4.dp,
            )
            .padding(
                start = 12.dp,
                end = if (rewardClaimStatus == RewardClaimStatus.Claimed) 12.dp else 4.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
    }
}
