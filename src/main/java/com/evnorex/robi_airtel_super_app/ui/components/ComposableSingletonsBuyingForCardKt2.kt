/*
 * Draws one row: a 32dp circular icon badge and a 200dp by 18dp rounded bar, both filled with
 * menuTextColor(). They sit 12dp apart, inside 12dp horizontal and 8dp vertical padding.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor

internal object ComposableSingletonsBuyingForCardKt2 {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { ->
        Row(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Built inside the row content because colorResource is composable and has to be read
            // during composition. It gives the badge a 0.5dp outline in R.color.black.
            val border = BorderStroke(
                width = 0.5.dp,
                color = colorResource(R.color.black),
            )

            // The modifier order matters. The border comes first, so its ring is drawn around the
            // clipped content. The clip then cuts the following RectangleShape background to the
            // circle. A 50 percent corner on the 32dp box gives 16dp radii, which makes a full
            // circle.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .border(border, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .background(menuTextColor(), RectangleShape),
            ) {
                // The 5dp padding leaves a 22dp area for the icon inside the 32dp badge. A null
                // contentDescription keeps the icon out of accessibility announcements.
                Icon(
                    modifier = Modifier.padding(5.dp),
                    painter = painterResource(R.drawable.family_icon),
                    contentDescription = null,
                )
            }

            // This box has no children, so it shows only its fixed 200dp by 18dp background with
            // 5dp rounded corners.
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .width(width = 200.dp)
                    .background(
                        color = menuTextColor(),
                        shape = RoundedCornerShape(5.dp),
                    ),
            )
        }
    }
}
