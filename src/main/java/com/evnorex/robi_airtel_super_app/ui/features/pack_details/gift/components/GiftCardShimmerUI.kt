/*
 * Draws a second, stateless gift card placeholder. GiftCardShimmerUI centres three ShimmerBlock
 * calls around GiftCardShimmerUICard inside a white rounded Column on an elevated Card. Nothing in
 * this file applies rasaShimmer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock

/**
 * Matches GiftCardShimmerCard's layout without rasaShimmer. Padding plus spacer heights give 16 +
 * 8 + 4 + 24 + 16 = 68dp.
 */
@Composable
fun GiftCardShimmerUICard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.textError)),
        elevation = CardDefaults.cardElevation(0.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Title
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            // Subtitle
            Spacer(
                modifier = Modifier
                    .height(4.dp)
            )

            // Details list
            repeat(3) {
                // Each of the three rows adds 8dp of height. Its 16dp spacing is horizontal only.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Unlike the nested card, this outer Card has 4dp elevation and holds the centred content.
 */
@Composable
fun GiftCardShimmerUI() {
    Card(
        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.textError)),
        elevation = CardDefaults.cardElevation(4.dp),
    ) {
        // Both padding calls apply in sequence, giving 35dp above and below and 16dp left and
        // right. The 12dp spacing puts three 12dp gaps between the four children, 36dp in all.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    shape = RoundedCornerShape(12.dp),
                    color = colorResource(id = R.color.white)
                )
                .padding(vertical = 35.dp)
                .padding(horizontal = 16.dp),
        ) {
            // All corner radii are 0.dp here, unlike the 2dp radius used in GiftCardShimmer.
            ShimmerBlock(100, 20, topStart = 0.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

            ShimmerBlock(180, 36, topStart = 0.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

            // Main content card
            GiftCardShimmerUICard()

            // This last block follows the content card after one more 12dp gap.
            ShimmerBlock(70, 16, topStart = 0.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        }
    }
}
