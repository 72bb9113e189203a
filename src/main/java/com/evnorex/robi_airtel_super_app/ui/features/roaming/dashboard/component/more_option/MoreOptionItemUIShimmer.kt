/*
 * Draws a loading placeholder in the shape of a roaming more-option card. It uses the same rounded
 * shape, outline container colour and zero elevation as MoreOptionItemUi. Inside, a row of
 * ShimmerBlock bars takes the place of the image, the title, the summary and the arrow. The
 * caller's modifier decides how much width the card takes in its parent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock

@Composable
fun ShimmerCard(modifier: Modifier) {
    // fillMaxHeight is added after the caller's modifier, so under bounded height constraints the
    // placeholder stretches to the height it is given.
    Card(
        modifier = modifier.fillMaxHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = outlineColor()
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Every block gets the shimmerColor resource and four 2.dp values passed by position
            // after width and height. This leading 24 by 24 block fills the slot of the option
            // image.
            ShimmerBlock(
                width = 24,
                height = 24,
                colorResource(id = R.color.shimmerColor),
                2.dp,
                2.dp,
                2.dp,
                2.dp
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the text column only the width left after the fixed blocks and the
            // spacer, which keeps the trailing block at the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Two bars, 100 by 14 and then 150 by 12, spaced 8dp apart, take the place of the
                // title line and the summary line.
                ShimmerBlock(
                    width = 100,
                    height = 14,
                    colorResource(id = R.color.shimmerColor),
                    2.dp,
                    2.dp,
                    2.dp,
                    2.dp
                )
                ShimmerBlock(
                    width = 150,
                    height = 12,
                    colorResource(id = R.color.shimmerColor),
                    2.dp,
                    2.dp,
                    2.dp,
                    2.dp
                )
            }

            // The trailing 16 by 16 block is the last child after the weighted column and fills
            // the arrow slot.
            ShimmerBlock(
                width = 16,
                height = 16,
                colorResource(id = R.color.shimmerColor),
                2.dp,
                2.dp,
                2.dp,
                2.dp
            )
        }
    }
}
