/*
 * Renders a titled block of clickable text chips that flow left to right and wrap into rows.
 * SugessionWidget draws a heading above SugessionGroup, which puts one CardItem per string into
 * ChipVerticalGrid. ChipVerticalGrid is a custom layout that measures each chip, decides where
 * rows break and places the chips. A tap on a chip passes its string up through each level
 * unchanged to the caller's onItemClicked.
 */
package net.solroza.airtelsc.ui.global_search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.solroza.airtelsc.utils.AppFonts

/**
 * Draws one bordered chip. The click handler is on the inner Box, so the Card's outer padding of
 * 3dp horizontal and 6dp vertical does not respond to taps.
 */
@Composable
private fun CardItem(word: String, onItemClicked: (String) -> Unit) {
    Card(
        elevation = 0.5.dp,
        modifier = Modifier.padding(horizontal = 3.dp, vertical = 6.dp)
    ) {
        Box(modifier = Modifier
            .wrapContentSize()
            .border(1.dp, color = Color(0xFFD0D5DD), shape = RoundedCornerShape(5.dp))
            .clickable {
                onItemClicked(word)
            }
        ) {
            Text(
                text = word,
                modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
                style = TextStyle(
                    color = Color(0xFF344054),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = AppFonts.get()
                )
            )
        }
    }
}

@Composable
fun ChipVerticalGrid(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = mutableListOf<Pair<Placeable, IntOffset>>()
        var rowOffset = IntOffset.Zero
        // The spacing is converted to pixels and truncated to a whole number, so 0.dp gives 0.
        val spacingPx = spacing.toPx().toInt()
        for (measurable in measurables) {
            // Each chip is measured with the grid's own constraints, so a single chip may be as
            // wide as the whole row.
            val placeable = measurable.measure(constraints)
            // wrap to the next row when the chip would overflow the available width
            if (rowOffset.x > 0 && (rowOffset.x + placeable.width) > constraints.maxWidth) {
                // The first chip in a row never wraps, because x is 0. For example, with maxWidth
                // 300, spacing 0 and chip widths 120, 120 and 100, the third chip would start at
                // x=240. Since 240+100 > 300, it moves to x=0, and y grows by this chip's own
                // height.
                rowOffset = rowOffset.copy(
                    x = 0,
                    y = rowOffset.y + placeable.height + spacingPx
                )
            }

            val offset = rowOffset
            // The cursor moves past the chip plus the spacing, so the trailing gap counts in the
            // next overflow check.
            rowOffset = offset.copy(x = offset.x + placeable.width + spacingPx)
            placeables.add(placeable to offset)
        }
        // The grid always reports the full maximum width, whatever the chips actually use.
        val width = constraints.maxWidth
        // The height is the bottom edge of the last placed chip, since rows only move downward.
        // With no chips it is 0.
        val height = placeables.lastOrNull()?.let { it.first.height + it.second.y } ?: 0
        layout(width, height) {
            placeables.forEach { (placeable, offset) ->
                placeable.place(x = offset.x, y = offset.y)
            }
        }
    }
}

@Composable
fun SugessionGroup(chips: List<String>, onItemClicked: (String) -> Unit) {
    // Spacing is 0 here, so the gaps between chips come only from CardItem's Card padding.
    ChipVerticalGrid(modifier = Modifier, spacing = 0.dp) {
        chips.forEach {
            CardItem(it, onItemClicked = { title -> onItemClicked(title) })
        }
    }
}

@Composable
fun SugessionWidget(chips: List<String>, title: String, onItemClicked: (String) -> Unit) {
    // The whole block animates in or out depending on whether the list has any chips.
    AnimatedVisibility(
        visible = chips.isNotEmpty(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 0.dp)
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(16.dp))
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 3.dp, vertical = 0.dp),
                style = TextStyle(
                    color = Color(0xFF30374F),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = AppFonts.get()
                )
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp))
            // The same lambda-forwarding pattern hands the tapped chip's text straight to this
            // widget's caller.
            SugessionGroup(chips, onItemClicked = { title -> onItemClicked(title) })
        }
    }
}

/**
 * Shows sample chips with a click handler that does nothing.
 */
@Preview
@Composable
fun SugessionWidgetPreview() {
    SugessionWidget(
        listOf(
            "Weekly Package",
            "Monthly Internet Pack",
            "Hoichoi",
            "Sports Pack",
            "Rabbithole",
            "400MB",
            "Free Offers"
        ), "Suggestions", onItemClicked = {

        }
    )
}
