/*
 * Draws a horizontal loyalty-tier track. `LoyaltyProgressSection` places one `LoyaltyProgressItem`
 * per entry in an equal-width row. Each item shows a clickable icon and title above a tick slot
 * and one segment of a progress bar. Every item styles itself by comparing its own `itemIndex`
 * with the `completedIndex` and `lastItemIndex` carried in its data, so the segments together read
 * as one bar filled up to the completed tier. Segment animations are delayed by position, and a
 * tap passes back the tapped item's data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.PrimaryColorPalette
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.LoyaltyProgressUiData
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun RowScope.LoyaltyProgressItem(
    data: LoyaltyProgressUiData,
    animateDelay: Long,
    onItemClick: () -> Unit
) {
    // `weight(1f)` gives each item an equal share of the row. `fillMaxHeight` with `SpaceBetween`
    // relies on the parent's `IntrinsicSize.Max` height, so the bars stay bottom-aligned even when
    // titles wrap to different line counts.
    Column(
        modifier = Modifier.weight(1f).fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the icon and title respond to taps, through the debounced modifier. The bar area
        // below them does not.
        Column(
            modifier = Modifier.debouncedClickable { onItemClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            data.icon.ToComposable(
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Only the item whose index equals `completedIndex` gets the bold style and hint
            // colour. Every other item uses the light style and row colour.
            Text(
                text = data.title,
                style = if (data.itemIndex == data.completedIndex) MaterialTheme.typography.textSmBold else MaterialTheme.typography.textSmLight,
                color = if (data.itemIndex == data.completedIndex) PrimaryColorPalette.hintColor else PrimaryColorPalette.rowColor,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When there is no tick, an empty 10dp `Box` keeps the slot the same height, so bars
            // on ticked and unticked items line up.
            if (data.itemIndex == data.completedIndex) {
                Image(
                    painterResource(id = R.drawable.white_tick),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp)
                )
            } else Box(modifier = Modifier.size(10.dp))

            // Fill example with `completedIndex` 2 and `lastItemIndex` 4: items 0 and 1 get 100,
            // item 2 gets 50, and items 3 and 4 get 0. When `completedIndex` equals
            // `lastItemIndex`, every item gets 100.
            ProgressIndicator(
                progressSteps = when {
                    data.completedIndex > data.itemIndex || data.completedIndex == data.lastItemIndex -> 100
                    data.itemIndex == data.completedIndex -> 50
                    else -> 0
                },
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth()
                    .height(10.dp),
                color = colorResource(R.color.progressBg),
                startShape = when (data.itemIndex) {
                    // The first segment rounds its left end so the joined bar starts rounded. This
                    // branch is checked first, so a one-item list with `lastItemIndex` 0 takes
                    // this shape.
                    0 -> RoundedCornerShape(topStartPercent = 100, bottomStartPercent = 100)

                    // The last segment rounds its right end so the joined bar finishes rounded.
                    data.lastItemIndex -> {
                        RoundedCornerShape(topEndPercent = 100, bottomEndPercent = 100)
                    }

                    else -> RectangleShape
                },
                endShape = if (data.completedIndex > data.itemIndex) {
                    // Items before the completed index are square at their end, where their fill
                    // meets the next segment. The completed item and those after it get a rounded
                    // end.
                    RectangleShape
                } else {
                    RoundedCornerShape(topEndPercent = 100, bottomEndPercent = 100)
                },
                animationDelay = animateDelay,
                easing = LinearEasing
            )
        }
    }
}

@Composable
fun LoyaltyProgressSection(
    items: ImmutableList<LoyaltyProgressUiData>,
    onClickItem: (LoyaltyProgressUiData) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                PrimaryColorPalette.backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 12.dp, vertical = 18.dp)
            .height(IntrinsicSize.Max)
    ) {
        // Each item's animation delay is 600 ms times its index. Item 0 starts at once and item 2
        // after 1200 ms, so the fill moves left to right.
        items.value.forEachIndexed { index, item ->
            LoyaltyProgressItem(
                data = item,
                onItemClick = { onClickItem(item) },
                animateDelay = (600L) * index
            )
        }
    }
}
