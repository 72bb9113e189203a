/*
 * Draws a static placeholder of grey, pill-shaped blocks arranged like the loyalty card: a header
 * row of two bars, then an icon with a label and a wide bar beneath it, then a footer row holding
 * a bordered pill and a small bar. Nearly every size is multiplied by one scale factor taken from
 * the available width, so the blocks keep their proportions at any card width; only the 8dp gap,
 * the border widths and the shadow stay fixed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

@Composable
fun LoyaltyCardShimmerComponent() {
    BoxWithConstraints {
        // Sizes were laid out for a 406dp-wide card, as in LoyaltyCard.
        val scaleFactor = maxWidth.value / 406f
        // Kept separate and joined with then() so the scaled side inset is applied before the top
        // and bottom padding.
        val homeScreenModifier =
            Modifier.padding(horizontal = (24 * scaleFactor).dp)
            // SpaceBetween only pushes the three sections apart when the parent enforces a height
            // larger than their content; otherwise they sit directly on top of each other.
            Column(
                modifier = Modifier
                    .then(homeScreenModifier)
                    .padding(
                        top = (24 * scaleFactor).dp,
                        bottom = (19 * scaleFactor).dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // RoundedCornerShape(50) rounds each corner by 50 percent, which gives both
                    // header bars fully rounded ends.
                    Box(
                        modifier = Modifier
                            .width((87 * scaleFactor).dp)
                            .height((18 * scaleFactor).dp)
                            .background(colorResource(R.color.grey_light_shimmer), RoundedCornerShape(50))
                    )

                    Box(
                        modifier = Modifier
                            .width((92 * scaleFactor).dp)
                            .height((18 * scaleFactor).dp)
                            .background(colorResource(R.color.grey_light_shimmer), RoundedCornerShape(50))
                    )
                }

                // The 8dp gap between the icon row and the wide bar is not scaled, so it stays the
                // same at every width.
                Column(
                    modifier = Modifier.padding(top = (9 * scaleFactor).dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy((16 * scaleFactor).dp)
                    ) {
                        // The earlier clip keeps the rectangular grey fill inside the circle, and
                        // the faint 0.5dp border, black at 8 percent alpha, is drawn over that
                        // fill.
                        Box(
                            modifier = Modifier
                                .size((24 * scaleFactor).dp)
                                .clip(CircleShape)
                                .border(
                                    0.5.dp,
                                    colorResource(R.color.robi_black_1).copy(0.08f),
                                    CircleShape
                                )
                                .background(colorResource(R.color.grey_light_shimmer), RectangleShape)
                        )

                        Box(
                            modifier = Modifier
                                .width((80 * scaleFactor).dp)
                                .height((18 * scaleFactor).dp)
                                .background(colorResource(R.color.grey_light_shimmer), RoundedCornerShape(50))
                        )
                    }

                    Box(
                        modifier = Modifier
                            .width((171 * scaleFactor).dp)
                            .height((38 * scaleFactor).dp)
                            .background(colorResource(R.color.grey_light_shimmer), RoundedCornerShape(50))
                    )
                }


                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty Surface is used so this pill gets a 1dp border and a slight shadow
                    // that the plain Box blocks lack.
                    Surface(
                        modifier = Modifier
                            .width((150 * scaleFactor).dp)
                            .height((35 * scaleFactor).dp),
                        shape = RoundedCornerShape(50),
                        color = colorResource(
                            R.color.grey_light_shimmer
                        ),
                        shadowElevation = 1.dp,
                        border = BorderStroke(
                            1.dp,
                            color = colorResource(R.color.grey_benefit_border)
                        )
                    ) {

                    }

                    // SpaceBetween places this small bar at the right edge, opposite the pill.
                    Box(
                        modifier = Modifier
                            .width((47 * scaleFactor).dp)
                            .height((24 * scaleFactor).dp)
                            .background(colorResource(R.color.grey_light_shimmer), RoundedCornerShape(50))
                    )
                }

            }
        }
}
