/*
 * Draws the separator used between namaz timing items: a column 100dp high whose upper half holds
 * a centred 0.5dp grey vertical line and whose lower half is blank. In the strip, the line
 * therefore marks only the upper part of the gap between two items.
 */
package net.solroza.robisc.ui.dashboard.home.view_holder.namaz_timing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun NamazTimingItemSpaceWidget() {

    Column(
        modifier = Modifier
            .height(100.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {

        // This row and the Spacer below both have weight 1, so they split the 100dp height into
        // 50dp each. As a result, the line spans only the top 50dp.
        Row(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The white boxes on either side have equal weight, which keeps the 0.5dp line centred
            // in any width the parent gives. In a 25dp slot, each box gets 12.25dp.
            Box(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxHeight()
                    .background(Color.White)
            )
            // This box is the only visible part of the widget: a 0.5dp line in a light grey-blue.
            Box(
                modifier = Modifier
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(Color(0xFFE3E8EF))
            )
            Box(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxHeight()
                    .background(Color.White)
            )
        }

        // The blank lower half keeps the line from reaching the bottom edge.
        Spacer(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
        )
    }
}

@Preview
@Composable
fun NamazTimingItemSpaceScreenPreview() {
    NamazTimingItemSpaceWidget()
}
