/*
 * Draws a custom check box as a small rounded card followed by a text label in one row, with the
 * card's fill and border colours switching on the checked flag. State is not kept here: the caller
 * owns checked and gets the toggled value through onCheckedChange, so the box only changes once
 * the caller recomposes with the new value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle

/**
 * Only the inner square is clickable, so tapping the label does nothing. size sets the side of
 * that square (20 dp by default), while the tick stays a fixed 14 dp.
 */
@Composable
fun GiftCheckBox(
    checked: Boolean,
    text: String,
    modifier: Modifier,
    size: Dp = 20.dp,
    cardColor: Color = cardColor(),
    backgroundColor: Color = backgroundColor(),
    outlineColor: Color = outlineColor(),
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The border uses cardColor when checked and backgroundColor when not, while the fill uses
        // cardColor or outlineColor. A checked box is therefore one solid colour with a matching
        // border.
        Card(
            shape = RoundedCornerShape(6.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.5.dp, if (checked) cardColor else backgroundColor)
        ) {
            // A click reports the inverse of the current value, so checked=false sends true.
            // Nothing changes visually until the caller passes the new checked value back in.
            Box(
                modifier = Modifier
                    .size(size)
                    .background(color = if (checked) cardColor else outlineColor)
                    .clickable(onClick = { onCheckedChange.invoke(!checked) }),
                contentAlignment = Alignment.Center
            ) {
                // The tick is drawn only when checked, in white, with an empty content
                // description.
                if (checked) {
                    Icon(
                        painter = painterResource(id = R.drawable.tick_icon),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        tint = Color.White
                    )
                }

            }

        }

        // The label colour always comes from rowColor(), whatever colour parameters are passed in.
        Text(
            text = text,
            color = rowColor(),
            style = MaterialTheme.secondaryTextStyle()
        )
    }
}
