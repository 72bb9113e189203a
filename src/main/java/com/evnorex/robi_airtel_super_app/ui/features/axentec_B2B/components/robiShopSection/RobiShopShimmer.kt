/*
 * Draws flat placeholder blocks laid out like a shop item card: an image, a title and two price
 * boxes. ShimmerLazyRow puts one such card in a horizontal lazy list and applies rasaShimmer to
 * the whole row rather than to each block.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

@Composable
internal fun RobiShopShimmer(modifier: Modifier = Modifier) {
    // The card has a fixed size of 150 by 200 dp. The clip rounds it to 12 dp corners so child
    // backgrounds cannot draw past the curve.
    Box(
        modifier = modifier
            .width(150.dp)
            .height(200.dp)
            .clip(RoundedCornerShape(12.dp))
    ) {
        // Horizontal padding leaves 134 dp of width for the image. The title and price row add 8
        // dp more on each side, which leaves 118 dp.
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
        ) {
            // Image placeholder
            Box(
                modifier = Modifier
                    .height(133.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.rasa_shimmer_color), RoundedCornerShape(4.dp)),
            )

            Spacer(Modifier.height(4.dp))

            // Title Text placeholder
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.rasa_shimmer_color), RoundedCornerShape(4.dp)),
            )

            Spacer(Modifier.height(4.dp))

            // SpaceBetween pushes the two 50 dp boxes to opposite edges of the 118 dp row, leaving
            // 18 dp between them.
            Row(modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween) {
                // Price Text placeholder
                Box(
                    modifier = Modifier
                        .width(50.dp)
                        .height(20.dp)
                        .background(colorResource(id = R.color.rasa_shimmer_color), RoundedCornerShape(4.dp))
                )

                Box(
                    modifier = Modifier
                        .width(50.dp)
                        .height(20.dp)
                        .background(colorResource(id = R.color.rasa_shimmer_color), RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

@Composable
fun ShimmerLazyRow(modifier: Modifier) {
    // rasaShimmer is chained after any modifier the caller passes, and the row holds exactly one
    // placeholder card.
    LazyRow(
        modifier = modifier.rasaShimmer(),
        content = {
            item { RobiShopShimmer() }
        }
    )
}
