/*
 * Draws one day of a daily-login rewards strip as a 70dp rounded card, plus a grey skeleton card
 * of the same width for use before the data is available. RewardDayItem reads four fields of a
 * nullable Item (title, isCurrentDate, isClaimed, coin) and turns the first three into border,
 * colour, alpha and icon choices. The isCurrentDate and isClaimed flags merge into one inActive
 * flag that sets the text colour of all three labels. RewardDayItemPlaceholder takes no data and
 * copies the item's column layout with plain shaded boxes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.Item
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * A null item still renders. The border is left off, the title is omitted, the unclaimed icon is
 * shown and the card reads "+0".
 */
@Composable
fun RewardDayItem(
    modifier: Modifier = Modifier, item: Item?
) {
    // Today or an already claimed day counts as inActive. For example, today unclaimed gives true
    // and a claimed past day gives true, but an unclaimed future day gives false.
    val inActive = item?.isCurrentDate == true || item?.isClaimed == true
    // The clip comes before the background, so the fill takes the 10dp corners. The orange border
    // is added only for the current date, using the same corner radius. Other days get an empty
    // Modifier, so the chain is unchanged.
    Box(
        modifier = modifier
            .width(70.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(color = outlineColor())
            .then(
                if (item?.isCurrentDate == true) Modifier.border(
                    width = 1.dp, color = colorResource(R.color.Orange100), shape = RoundedCornerShape(10.dp)
                ) else Modifier
            ),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp)
        ) {
            // The title row is left out entirely when the title is null, so the card gets shorter
            // by its 18dp height.
            item?.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.height(18.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (inActive) hintColor()
                    else colorResource(R.color.Neutral300)
                )
            }

            Box(
                modifier = Modifier.padding(vertical = 8.dp), contentAlignment = Alignment.TopStart
            ) {
                // The caller's modifier applies only to the card, not to this surface, the icon or
                // the "+" text. Full
                // alpha goes with inActive; every other day is drawn at 0.9.
                Surface(
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(50))
                        .alpha(if (inActive) 1f else 0.9f), color = Color.Transparent
                ) {
                    // A claimed day shows icon_star tinted Orange100. Every other day, including
                    // today before it is claimed, shows reward_icon_unclaim without a colour
                    // filter.
                    Image(
                        painter = painterResource(
                            id = if (item?.isClaimed == true) R.drawable.icon_star
                            else R.drawable.reward_icon_unclaim
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(26.dp),
                        contentScale = ContentScale.FillHeight,
                        colorFilter = if (item?.isClaimed == true) ColorFilter.tint(
                            colorResource(R.color.Orange100)
                        )
                        else null
                    )
                }
            }
            // The "+" and the amount sit side by side, with the "+" padded 8dp on its end. Both
            // take the same inActive colour as the title.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "+",
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (inActive) hintColor()
                    else colorResource(R.color.Neutral300),
                    modifier = Modifier
                        .height(18.dp)
                        .padding(end = 8.dp)
                )
                // A null item or null coin falls back to 0 before formatNumber runs, so the label
                // is never empty.
                Text(
                    text = (item?.coin ?: 0).formatNumber(),
                    style = MaterialTheme.typography.textXsBold,
                    color = if (inActive) hintColor()
                    else colorResource(R.color.Neutral300)
                )

            }
        }


    }
}

/**
 * Uses a fixed 70dp width with the same 2dp column padding, 18dp text height and 26dp icon size as
 * RewardDayItem. This keeps the placeholder close to the loaded card's footprint. Its Neutral100
 * fill and rowColor blocks stand in for the outline colour and real content.
 */
@Composable
fun RewardDayItemPlaceholder() {
    // Outer box with rounded corners and background color
    Box(
        modifier = Modifier
            .width(70.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(color = colorResource(R.color.Neutral100), shape = RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {

        // The top bar's padding comes before its background. The shade therefore fills only the
        // lower 16dp of the 18dp slot.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp)
        ) {
            // Top text placeholder
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .width(32.dp)
                    .padding(top = 2.dp)
                    .background(rowColor(), shape = RoundedCornerShape(4.dp))
            )

            // Middle icon placeholder
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(26.dp)
                    .background(rowColor(), shape = RoundedCornerShape(50.dp))
            )

            // Bottom text placeholder
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .width(28.dp)
                    .background(rowColor(), shape = RoundedCornerShape(4.dp))
                    .padding(end = 8.dp, bottom = 2.dp)
            )
        }
    }
}
