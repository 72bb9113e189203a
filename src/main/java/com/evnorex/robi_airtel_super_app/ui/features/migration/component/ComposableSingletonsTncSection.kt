/*
 * Keeps the loading content for the terms section as a single composable lambda in an object, so
 * it is created once. The lambda runs with a ColumnScope receiver. Inside 16 dp padding, it lays
 * out five rows of shimmer shapes, each a small block followed by two text-like lines.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerPlaceholder

@Suppress("ktlint")
internal object ComposableSingletonsTncSection {
    // Card content shown while the terms are loading
    @JvmField
    val lambda1: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Each pass adds a row and an 8 dp spacer, so the column holds ten children and ends
            // with an 8 dp gap.
            repeat(5) {
                Row {
                    ShimmerBlock(8, 8)
                    // A 12 dp gap separates the small block from the text lines.
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        // fillMaxWidth takes the width left in the row after the block and the
                        // gap.
                        ShimmerPlaceholder(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // At 0.8f the second line is 80% of the available width, so 200 dp becomes
                        // 160 dp and the lines end unevenly.
                        ShimmerPlaceholder(
                            modifier = Modifier
                                .fillMaxWidth(0.8f)
                                .height(10.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
