/*
 * Draws a loading placeholder for a prayer-time card. It is a rounded box filled with the theme's
 * outline color, padded by 16dp, and holds three rows separated by 32dp spacers. The top row
 * pushes a two-block column to the start and a square next to two centered blocks to the end. The
 * middle row spreads five equal tall blocks with dividers between them. The bottom row packs two
 * short blocks from the start, 8dp apart. No state is read or kept, and each block is given fixed
 * sizes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock

// The given modifier is not applied; the placeholder always lays itself out from Modifier.
@Composable
fun NamazTimeShimmer(modifier: Modifier) {
    // Background comes before padding, so the rounded fill also covers the 16dp inset. Reversing
    // the two would shrink the fill to the content area.
    Column(
        modifier = Modifier
            .background(outlineColor(), RoundedCornerShape(15.dp))
            .padding(16.dp)
    ) {
        // fillMaxWidth gives SpaceBetween room to work. Without it the row would wrap its
        // children, and both groups would sit together at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                ShimmerBlock(
                    width = 45,
                    height = 16,
                )

                ShimmerBlock(
                    width = 60,
                    height = 14,
                )
            }
            Row {
                ShimmerBlock(
                    width = 34,
                    height = 34,
                )
                // The 15dp spacer keeps the square block apart from the two stacked blocks to its
                // right.
                Spacer(modifier = Modifier.width(15.dp))
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    ShimmerBlock(
                        width = 45,
                        height = 16,
                    )
                    ShimmerBlock(
                        width = 30,
                        height = 16,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // SpaceAround spaces all nine children, five blocks and four dividers, so each end gets
        // half a gap.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
            ShimmerBlock(
                width = 40,
                height = 100,
            )
            // The divider height is fixed at 77dp, apart from the block sizes. With the row's
            // default top alignment, it starts at the same top edge as the blocks.
            VerticalDivider(modifier = Modifier.height(77.dp))
            ShimmerBlock(
                width = 40,
                height = 100,
            )
            VerticalDivider(modifier = Modifier.height(77.dp))
            ShimmerBlock(
                width = 40,
                height = 100,
            )
            VerticalDivider(modifier = Modifier.height(77.dp))
            ShimmerBlock(
                width = 40,
                height = 100,
            )
            VerticalDivider(modifier = Modifier.height(77.dp))
            ShimmerBlock(
                width = 40,
                height = 100,
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // spacedBy with Alignment.Start puts 8dp between the blocks and leaves any spare width
        // after them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                alignment = Alignment.Start
            )
        ) {
            ShimmerBlock(
                width = 35,
                height = 14,
            )
            ShimmerBlock(
                width = 30,
                height = 15,
            )
        }
    }
}
