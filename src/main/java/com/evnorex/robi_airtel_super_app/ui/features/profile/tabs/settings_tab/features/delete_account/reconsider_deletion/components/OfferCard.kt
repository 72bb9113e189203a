/*
 * Draws a reusable tappable row with a caller-supplied leading image, a title and subtitle stacked
 * in a column, and a trailing forward arrow, followed by a divider. Behavior comes from the caller
 * through onTap, which fires for clicks anywhere in the inner column. Placement also comes from
 * the caller through modifier, which is applied to the outer Box only. The title uses the caption
 * style in the hint color, and the subtitle uses small text in the row color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

@Composable
fun OfferCard(title: String, subTitle: String, prefix: Painter, onTap: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .clickable{ onTap() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The prefix painter is drawn untinted with 8dp padding on all sides, unlike the
                // trailing arrow.
                Image(
                    painter = prefix,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(8.dp)
                )
                // The two padding calls stack, giving 6dp top and bottom plus 8dp at the start;
                // weight(1f) gives the text block the width left between the two images.
                Column(
                    modifier = Modifier
                        .padding(vertical = 6.dp)
                        .padding(start = 8.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // copy keeps the caption style's other settings and overrides only its color.
                    Text(text = title, style = MaterialTheme.captionTextStyle().copy(color = hintColor()))
                    Text(text = subTitle, style = MaterialTheme.typography.textSm.copy(color = rowColor()))
                }

                // This image has horizontal padding only, whereas the prefix has 8dp on every
                // side; the tint makes it follow rowColor().
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_forward),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    colorFilter = ColorFilter.tint(rowColor())
                )

            }
            // This is the same 2dp band in dividerColor() that NotificationCard uses as its
            // separator.
            Divider(
                modifier = Modifier
                    .height(2.dp)
                    .background(dividerColor(), shape = RectangleShape),
            )
        }
    }
}
