/*
 * Shows a 1 dp divider in the theme's divider colour, with 12 dp of space above it, that slides in
 * and out as the visible flag changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor

@Composable
fun OttPackSubscriptionWithAddonSection(visible: Boolean) {
    // When visible turns false, the column animates out and is then removed from composition.
    AnimatedVisibility(visible = visible) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Divider(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(1.dp),
                color = dividerColor()
            )
        }
    }
}
