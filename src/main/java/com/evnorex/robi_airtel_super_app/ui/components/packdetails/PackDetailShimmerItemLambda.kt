/*
 * Draws a static placeholder card shaped like a pack detail item, with rounded filled blocks where
 * text will later appear. The class only stores two flags, which decide whether the leading
 * gradient image and the trailing chevron are drawn; everything else is fixed. Its invoke operator
 * is an extension on ColumnScope, so it can only run with a column scope as receiver, such as
 * inside a card's content. Inside one row, a weighted column stacks a wide pill above a second row
 * holding a reload icon and four smaller pills.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor

/**
 * Card content of the shimmer placeholder for a pack detail item.
 */
internal class PackDetailShimmerItemLambda(
    private val showLeadingIcon: Boolean,
    private val showTrailingIcon: Boolean,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The two padding calls add up to 12 dp top and bottom, 16 dp at the start and 8 dp at the
        // end; the inner column's weight of 1f gives it whatever width the optional icons leave,
        // which keeps the chevron at the end.
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // Left Icon
            if (showLeadingIcon) {
                // With its 16 dp end padding this image sets the gap before the content column;
                // when it is hidden, the column starts right at the row's 16 dp start padding.
                Image(
                    painter = painterResource(R.drawable.ic_gradient_complete_packs),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp)
                )
            }

            // Main Content Column
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top placeholder box
                Box(
                    modifier = Modifier
                        .height(26.dp)
                        .width(156.dp)
                        .background(menuTextColor(), RoundedCornerShape(50))
                )

                // Bottom row of placeholders
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Left part: icon and placeholder box
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Tinted with rowColor instead of the placeholder color, so it reads as a
                        // real icon beside the pills, 4 dp from the next one.
                        Icon(
                            painter = painterResource(R.drawable.ic_reload),
                            contentDescription = null,
                            tint = rowColor()
                        )
                        // Padding comes before size and background, so the 16 dp gap stays
                        // uncoloured and the filled pill is exactly 52 by 14 dp; with bottom
                        // alignment its lower edge lines up with the 19 dp pills that follow.
                        Box(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .height(14.dp)
                                .width(52.dp)
                                .background(menuTextColor(), RoundedCornerShape(50))
                        )
                    }

                    // Center part placeholder box
                    Box(
                        modifier = Modifier
                            .height(19.dp)
                            .width(35.dp)
                            .background(menuTextColor(), RoundedCornerShape(50))
                    )

                    // Second placeholder box
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(19.dp)
                            .width(29.dp)
                            .background(menuTextColor(), RoundedCornerShape(50))
                    )

                    // Third placeholder box
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(19.dp)
                            .width(56.dp)
                            .background(menuTextColor(), RoundedCornerShape(50))
                    )
                }
            }

            // Trailing Icon
            if (showTrailingIcon) {
                // Only this child overrides the row's bottom alignment and sits vertically
                // centred; its 16.69 dp end padding plus the row's 8 dp puts it 24.69 dp from the
                // row's outer end.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_outlined),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.69.dp),
                    tint = rowColor()
                )
            }
        }
    }

}
