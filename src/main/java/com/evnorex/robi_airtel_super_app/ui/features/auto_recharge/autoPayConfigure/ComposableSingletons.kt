/*
 * Holds prebuilt composable lambdas that draw shimmer skeletons standing in for content while it
 * loads. They cover a single chip, a card with two labelled fields and a chip row, a compact
 * two-line card, and a full-width button. Each lambda is a stateless val created once with the
 * object, so callers reuse the same instance on every recomposition. The three with a receiver can
 * only be invoked where a LazyItemScope or ColumnScope is available.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    /**
     * The Int item index is ignored, so every item gets the same 80 by 32 dp chip, matching the
     * chips in the row of cardContentLambda.
     */
    val itemPlaceholderLambda: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerPlaceholder(
            modifier = Modifier
                .width(80.dp)
            .height(32.dp),
        )
    }
    val cardContentLambda: @Composable ColumnScope.() -> Unit = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // First field group: a label bar at 40% width over a 56 dp input-height bar, 8 dp
                // apart. The outer column puts 16 dp between groups.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    ShimmerPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .padding(vertical = 2.dp)
                            .height(16.dp),
                    )
                    ShimmerPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                    )
                }
                // The second field group has the same shape with a 30% label, so the two label
                // bars differ in length.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    ShimmerPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .padding(vertical = 2.dp)
                            .height(16.dp),
                    )
                    ShimmerPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                    )
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(0.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The chip count is fixed at four. At 80 dp each plus three 8 dp gaps, the row
                    // needs 4*80 + 3*8 = 344 dp and scrolls horizontally when narrower.
                    items(4) {
                        ShimmerPlaceholder(
                            modifier = Modifier
                                .width(80.dp)
                                .height(32.dp),
                        )
                    }
                }
            }
    }
    /**
     * Compact variant: a 70% width line over a 40 dp bar, 8 dp apart, inside 16 dp padding.
     */
    val cardSkeletonLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ShimmerPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(16.dp),
            )
            ShimmerPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
            )
        }
    }
    /**
     * The two padding calls stack: 30 dp on each side, then 24 dp above and below. The 48 dp bar
     * therefore takes 24 + 48 + 24 = 96 dp of height. With no receiver, it fits any composable
     * slot.
     */
    val buttonLambda: @Composable (() -> Unit) = {
        ShimmerPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .padding(top = 24.dp, bottom = 24.dp)
                .height(48.dp),
        )
    }
}
