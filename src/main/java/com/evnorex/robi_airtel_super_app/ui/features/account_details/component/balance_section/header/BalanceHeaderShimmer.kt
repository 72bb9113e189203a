/*
 * Shows a loading placeholder in the shape of the balance header while real data is missing. A
 * short block sits on top, then a full-width row with a wider block at the start and the
 * call-to-action button at the end, then a narrow block below. The three blocks come from
 * ShimmerBlock with fixed sizes, and the button is the real header component dressed as a
 * placeholder.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AccountDetailsCTA
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.valentinilk.shimmer.shimmer

@Composable
fun BalanceHeaderShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerBlock(
            width = 60,
            height = 18
        )
        // SpaceBetween pushes the block to the start and the button to the far end, matching the
        // loaded header's layout.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerBlock(
                width = 90,
                height = 20
            )
            // The real button is reused with empty text and a click that does nothing. It gets the
            // shimmer effect and a fixed 107.dp width, so the placeholder takes up the same space
            // as the button.
            AccountDetailsCTA(
                modifier = Modifier.shimmer().width(107.dp),
                text = "",
                onClick = {}
            )
        }
        ShimmerBlock(
            width = 40,
            height = 16
        )
    }
}
