/*
 * Draws a one-line badge: a box with only its top-start corner rounded, filled with a resource
 * color, holding a row made of a small tinted icon, a 6dp gap and the caller's text. The caller's
 * modifier is applied first, so the caller sets the badge's size and placement. Clipping and
 * background are then chained onto it. Only the text varies the content; the icon, colors and
 * padding are fixed.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails


import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

@Composable
fun DiscountMultiplierBadge(
    modifier: Modifier,
    text: String,
    isHighlighted: Boolean,
    offer: Offer?
) {
    // The clip comes before the background, so the fill is cut to the rounded top-start corner
    // even though the background itself uses RectangleShape. The other three corners stay square.
    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 50.dp
                )
            )
            .background(
                color = colorResource(
                    R.color.multiplier_background_color
                ),
                shape = RectangleShape
            )

    ) {
        // The padding (14dp on each side, 4dp above and below) sets the space between the box edge
        // and its content. It also adds to the badge's wrapped size.
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The tint replaces the drawable's own colors with the resource color, drawn at a
            // fixed 12dp.
            Icon(
                painter = painterResource(R.drawable.weekly_vector),
                contentDescription = "", modifier = Modifier
                    .size(
                        12.dp
                    ), tint = colorResource(
                    R.color.color_242427
                )
            )

            Spacer(Modifier.width(6.dp))

            // With maxLines 1 and Ellipsis, long text is cut with an ellipsis instead of wrapping,
            // so the badge height stays one line.
            Text(
                text = text,
                modifier = Modifier,
                color = Color(0xFF202939),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.titleTextStyle()
            )
        }
    }

}
