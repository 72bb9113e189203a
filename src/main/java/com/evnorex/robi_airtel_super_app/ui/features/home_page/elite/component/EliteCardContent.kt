/*
 * Draws a fixed card layout of rounded solid blocks that takes no data, with each block's color
 * picked from a dark or a light resource by isDarkTheme. The row splits evenly into a left column
 * and a right box. The left column stacks a square and a wide bar at the top and a shorter bar at
 * the bottom. The right box pins three stacked bars to its bottom-right corner.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun EliteCardContent() {
    // Padding is applied before fillMaxSize, so every block sits inside an 18 dp side inset and a
    // 20 dp top and bottom inset.
    Row(
        modifier = Modifier
            .padding(horizontal = 18.dp, vertical = 20.dp)
            .fillMaxSize()
    ) {
        // Both children take weight 1f, so each gets half the padded width. fillMaxSize gives this
        // column full height, which lets SpaceBetween push the last bar to the bottom edge.
        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // isDarkTheme is read separately for each block, so every color follows the
                // current theme on recomposition.
                Box(
                    modifier = Modifier.size(40.dp)
                        .background(
                            if (isDarkTheme())
                                colorResource(R.color.shimmer_dark)
                            else
                                colorResource(R.color.shimmer_light),
                            RoundedCornerShape(8.dp)
                        )
                )
                // The 0.9 fraction is relative to the left column's width; for a 150 dp column the
                // bar is 135 dp wide.
                Box(
                    modifier = Modifier.fillMaxWidth(0.9f).height(40.dp)
                        .background(
                            if (isDarkTheme())
                                colorResource(R.color.shimmer_dark_secondary)
                            else
                                colorResource(R.color.shimmer_light_secondary),
                            RoundedCornerShape(8.dp)
                        )
                )
            }
            // This 20 dp bar is the column's second child, so SpaceBetween places it at the
            // bottom, below the top group.
            Box(
                modifier = Modifier.fillMaxWidth(0.6f).height(20.dp)
                    .background(
                        if (isDarkTheme())
                            colorResource(R.color.shimmer_dark_secondary)
                        else
                            colorResource(R.color.shimmer_light_secondary),
                        RoundedCornerShape(8.dp)
                    )
            )
        }
        // BottomEnd puts the wrapped column in the lower-right corner of the right half instead of
        // its top-left.
        Box(
            modifier = Modifier.weight(1f).fillMaxSize(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The column wraps its content, so it is 80 dp wide and 12 + 45 + 16 + 2 × 8 = 89 dp
            // tall.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A column aligns children to the start by default, so this 50 dp bar lines up
                // with the left edge of the 80 dp bars below it.
                Box(
                    modifier = Modifier.width(50.dp).height(12.dp)
                        .background(
                            if (isDarkTheme())
                                colorResource(R.color.shimmer_dark_secondary)
                            else
                                colorResource(R.color.shimmer_light_secondary),
                            RoundedCornerShape(8.dp)
                        )
                )
                // This is the tallest block, at 45 dp, and it uses the secondary_2 color pair.
                Box(
                    modifier = Modifier.width(80.dp).height(45.dp)
                        .background(
                            if (isDarkTheme())
                                colorResource(R.color.shimmer_dark_secondary_2)
                            else
                                colorResource(R.color.shimmer_light_secondary_2),
                            RoundedCornerShape(8.dp)
                        )
                )
                // The bottom bar matches the 80 dp width above it but uses the secondary_1 color
                // pair.
                Box(
                    modifier = Modifier.width(80.dp).height(16.dp)
                        .background(
                            if (isDarkTheme())
                                colorResource(R.color.shimmer_dark_secondary_1)
                            else
                                colorResource(R.color.shimmer_light_secondary_1),
                            RoundedCornerShape(8.dp)
                        )
                )
            }
        }
    }
}
