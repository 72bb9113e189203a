/*
 * Draws a loading placeholder for the e-bill landing list. It shows four identical, empty,
 * outlined cards in a full-width column, spaced 10 dp apart and centred horizontally. Because the
 * cards hold no content, the placeholder shows only their shape, fill and border.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

/**
 * A flat card with zero elevation and 8 dp corners, filled with outlineColor. Its border colour is
 * whichever of dividerColor and outlineColor pickByTheme returns.
 */
@Composable
private fun ShimmerCard() {
    Card(
        Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, pickByTheme(dividerColor(), outlineColor()))
    ) {
        // shimmer content
    }
}

@Composable
fun ShimmerList(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Always four cards, whatever the number of items the real list later holds.
        repeat(4) { ShimmerCard() }
    }
}
