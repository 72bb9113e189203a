/*
 * Draws a placeholder loading layout for an advance offer card from ShimmerBlock shapes stacked in
 * a column with 12.dp gaps. From top to bottom it shows a header row with a small square and two
 * wide bars, a single text-line bar, a large content block and a centred tab-shaped block. Because
 * it is an extension on ColumnScope, it can only be called inside a Column.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock

@Composable
internal fun ColumnScope.AdvanceOfferComposableShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only the header row has top padding, which gives the first blocks 12.dp of clearance
        // from the card's top edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ShimmerBlock(width = 24, height = 24)
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerBlock(width = 140, height = 26)
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerBlock(width = 150, height = 26)
        }
        // The rows below keep the same 12.dp horizontal inset but align to the top, since each
        // holds a single block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ShimmerBlock(width = 165, height = 19)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ShimmerBlock(width = 374, height = 96)
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The start-side corners are rounded at 12.dp and the end-side corners are square.
            ShimmerBlock(
                width = 88,
                height = 30,
                topStart = 12.dp,
                topEnd = 0.dp,
                bottomEnd = 0.dp,
                bottomStart = 12.dp
            )
        }
    }
}
