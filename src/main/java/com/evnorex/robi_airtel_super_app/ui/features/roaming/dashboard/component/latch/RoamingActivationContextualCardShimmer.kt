/*
 * Defines placeholder content shaped like the roaming activation card, kept as a composable lambda
 * with a ColumnScope receiver. It has to be invoked from a Column-scoped caller, but the body
 * itself never uses the receiver. It mirrors the card's 12dp padding, 16dp gap and vertical
 * centering, with a round block standing in for the icon badge and two stacked bars standing in
 * for the label.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.latch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock

internal val roamingActivationContextualCardShimmerContent: @Composable (ColumnScope.() -> Unit) = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(12.dp),
    ) {
        // Setting every corner to 50 percent turns the 50 by 50 block into a circle, matching the
        // card's CircleShape surface.
        ShimmerBlock(
            width = 50,
            height = 50,
            baseColor = colorResource(id = R.color.shimmerBgColor),
            topStartPercent = 50f, topEndPercent = 50f,
            bottomEndPercent = 50f, bottomStartPercent = 50f,
        )
        // Two bars of unequal width, 350 and 150, suggest a label that wraps onto a shorter second
        // line. They are separated by a 5dp gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 2 percent corners round the 16-high bars only slightly, so they read as text
            // lines rather than pills.
            ShimmerBlock(
                width = 350,
                height = 16,
                baseColor = colorResource(id = R.color.shimmerBgColor),
                topStartPercent = 2f, topEndPercent = 2f,
                bottomEndPercent = 2f, bottomStartPercent = 2f,
            )
            ShimmerBlock(
                width = 150,
                height = 16,
                baseColor = colorResource(id = R.color.shimmerBgColor),
                topStartPercent = 2f, topEndPercent = 2f,
                bottomEndPercent = 2f, bottomStartPercent = 2f,
            )
        }
    }
}
