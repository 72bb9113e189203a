/*
 * Defines the loading placeholder for an auto pay item card as a composable lambda on ColumnScope,
 * so a card's column can call it in place of real content. It stacks three sections inside a
 * 16dp-padded column: a two-line header, a row of two equal-width two-line blocks, and a footer
 * whose second line pairs a small square with a bar. Sections are separated by 1dp tinted
 * dividers. Every block is a ShimmerPlaceholder shaped only by its modifiers; the lambda takes no
 * data and holds no state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.tintColor
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder

/** Placeholder content of the auto pay item card, shown while the item is loading. */
internal val autoPayItemCardShimmerContent: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The width fraction is applied first and fixes the width, so size only settles the
            // height: in a 300dp-wide column this bar is 90dp wide and 16dp tall, and the same
            // rule holds for every fraction-plus-size bar here.
            ShimmerPlaceholder(
                Modifier
                   .fillMaxWidth(0.3f)
                   .size(width = 80.dp, height = 16.dp)
            )
            ShimmerPlaceholder(
                Modifier
                   .fillMaxWidth(0.5f)
                   .size(width = 120.dp, height = 20.dp)
            )
        }
        Divider(thickness = 1.dp, color = tintColor())
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Both columns take weight 1f, so they split the row evenly after the 16dp gap: a
            // 300dp row gives each column 142dp, and the 0.8f bar below it becomes about 114dp
            // wide.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ShimmerPlaceholder(
                    Modifier
                       .fillMaxWidth(0.8f)
                       .size(width = 90.dp, height = 16.dp)
                )
                ShimmerPlaceholder(
                    Modifier
                       .fillMaxWidth(0.6f)
                       .size(width = 70.dp, height = 20.dp)
                )
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ShimmerPlaceholder(
                    Modifier
                       .fillMaxWidth(0.7f)
                       .size(width = 80.dp, height = 16.dp)
                )
                ShimmerPlaceholder(
                    Modifier
                       .fillMaxWidth(0.5f)
                       .size(width = 60.dp, height = 20.dp)
                )
            }
        }
        Divider(thickness = 1.dp, color = tintColor())
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            ShimmerPlaceholder(
                Modifier
                   .fillMaxWidth(0.4f)
                   .size(width = 100.dp, height = 16.dp)
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A fixed 24dp square, vertically centred against the 20dp-tall bar next to it.
                ShimmerPlaceholder(Modifier.size(24.dp))
                ShimmerPlaceholder(
                    Modifier
                       .fillMaxWidth(0.4f)
                       .size(width = 100.dp, height = 20.dp)
                )
            }
        }
    }
}
