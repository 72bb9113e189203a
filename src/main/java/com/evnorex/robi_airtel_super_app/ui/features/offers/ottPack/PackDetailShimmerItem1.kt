/*
 * Static placeholder card that mimics the layout of a pack detail row. A wide rounded bar stands
 * in for the title. Below it, a row holds a clock icon and four shorter bars for the detail texts
 * and prices. Every bar is a plain Box filled with menuTextColor, so nothing animates and no data
 * is read. The composable is private and annotated as a preview, so it renders only in the IDE
 * preview.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor

/**
 * Preview-only entry point with a white background; it takes no parameters, so every size is fixed
 * in code.
 */
@Preview(showBackground = true)
@Composable
private fun PackDetailShimmerItem() {
    Card {
        // The vertical and horizontal padding are applied as two separate modifiers, giving 12dp
        // above and below, 16dp at the start and 8dp at the end.
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the placeholder column take all the width the Card leaves inside the
            // padded row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(
                    8.dp
                )
            ) {
                // Title placeholder, 26dp by 156dp. RoundedCornerShape(50) means 50 percent
                // corners, so each bar renders as a pill.
                Box(
                    modifier = Modifier
                        .height(26.dp)
                        .width(156.dp)
                        .background(
                            color = menuTextColor(),
                            shape = RoundedCornerShape(50)
                        )
                )

                // Bars in this row sit side by side with no spacing arrangement, so their gaps
                // come only from their own padding.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative clock icon tinted with the hint colour, with no content
                        // description, matching the icon of the real validity text.
                        Icon(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = null,
                            tint = hintColor()
                        )
                        // The 16dp end padding sits outside the 14dp by 52dp bar and separates it
                        // from the price bars that follow.
                        Box(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .height(14.dp)
                                .width(52.dp)
                                .background(
                                    color = menuTextColor(),
                                    shape = RoundedCornerShape(50)
                                )
                        )
                    }

                    // The three 19dp-tall bars are 35dp, 29dp and 56dp wide; the second and third
                    // each start after 8dp of padding.
                    Box(
                        modifier = Modifier
                            .height(19.dp)
                            .width(35.dp)
                            .background(
                                color = menuTextColor(),
                                shape = RoundedCornerShape(50)
                            )
                    )

                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(19.dp)
                            .width(29.dp)
                            .background(
                                color = menuTextColor(),
                                shape = RoundedCornerShape(50)
                            )
                    )

                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(19.dp)
                            .width(56.dp)
                            .background(
                                color = menuTextColor(),
                                shape = RoundedCornerShape(50)
                            )
                    )
                }
            }
        }
    }
}
