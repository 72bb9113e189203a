/*
 * Draws a static loading placeholder for the gift card screen, made only of Compose layout pieces
 * with no state. An outer Box clipped to 24dp corners holds a Card. Inside it, a white rounded
 * Column stacks spacers, groups of ShimmerBlock calls and GiftCardShimmerCard from top to bottom.
 * Each group is wrapped in a rasaShimmer modifier, so the blocks in one group share that modifier.
 * The caller's modifier is applied to both the outer Box and the Card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

@Composable
fun GiftCardShimmer(modifier: Modifier = Modifier) {
    // One 2dp radius is shared by every ShimmerBlock call below for all four corners, so changing
    // it reshapes every block at once.
    val r = 2.dp
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The Column inside paints white over the same 12dp shape, so the outlineColor container
        // lies beneath that background.
        Card(
            modifier = modifier
                .fillMaxSize()
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(0.dp),
            colors = CardDefaults.cardColors(containerColor = outlineColor())
        ) {
            // With spacedBy(0.dp), every vertical gap in this Column comes from an explicit Spacer
            // or padding.
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        shape = RoundedCornerShape(12.dp),
                        color = colorResource(R.color.white)
                    )
                    .padding(vertical = 16.dp, horizontal = 14.dp)
            ) {
                // With the 16dp vertical padding, this spacer puts the first block 16 + 32 = 48dp
                // below the Column's top edge.
                Spacer(Modifier.height(32.dp))
                Box(Modifier.rasaShimmer(), contentAlignment = Alignment.TopStart) {
                    ShimmerBlock(160, 28, topStart = r, topEnd = r, bottomEnd = r, bottomStart = r)
                }
                Spacer(Modifier.height(22.dp))
                // The three lines share a single rasaShimmer modifier and sit 8dp apart, with
                // differing first arguments of 220, 240 and 200.
                Column(
                    Modifier.rasaShimmer(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    ShimmerBlock(220, 16, topStart = r, topEnd = r, bottomEnd = r, bottomStart = r)
                    ShimmerBlock(240, 16, topStart = r, topEnd = r, bottomEnd = r, bottomStart = r)
                    ShimmerBlock(200, 16, topStart = r, topEnd = r, bottomEnd = r, bottomStart = r)
                }
                Spacer(Modifier.height(22.dp))
                // GiftCardShimmerCard applies rasaShimmer to its own Card, so it needs no wrapping
                // Box here.
                GiftCardShimmerCard() // Your card with shimmer applied
                // heightIn(min = 130.dp) gives no maximum, so this spacer keeps at least a 130dp
                // gap above the footer blocks.
                Spacer(Modifier.heightIn(min = 130.dp))
                Box(Modifier.rasaShimmer(), contentAlignment = Alignment.TopStart) {
                    ShimmerBlock(40, 12, topStart = r, topEnd = r, bottomEnd = r, bottomStart = r)
                }
                // fillMaxSize(0.5f) sizes this Box to half the Column's maximum width and height.
                // Its 8dp top padding is the only gap below the block above.
                Box(
                    Modifier
                        .fillMaxSize(0.5f)
                        .padding(top = 8.dp)
                        .rasaShimmer(), contentAlignment = Alignment.TopStart
                ) {
                    ShimmerBlock(160, 20, topStart = r, topEnd = r, bottomEnd = r, bottomStart = r)
                }

            }
        }
    }
}

/**
 * The Card's contents are only Spacers, so its height comes from padding and spacer heights: 16 +
 * 8 + 4 + 3 × 8 + 16 = 68dp. rasaShimmer is applied to the whole Card.
 */
@Composable
fun GiftCardShimmerCard() {
    Card(
        modifier = Modifier.fillMaxWidth().rasaShimmer(),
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
                // Each Row is 8dp tall, and spacedBy(16.dp) adds only horizontal gaps between its
                // three spacers.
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
