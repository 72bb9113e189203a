/*
 * Draws a pill-shaped row that shows a remaining-balance label followed by the unit and the
 * balance. Both pieces of text sit on the theme's outline colour and are centred vertically. The
 * number is turned into text and passed through localizeComposable before it is shown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun PrepaidBalanceRow(
    balance: Float,
    unit : String,
) {
    // The width and height wrap the content, so the pill grows with the text. The background comes
    // before the padding, so the 12dp and 8dp insets fall inside the coloured rounded shape.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(
                color = outlineColor(),
                shape = RoundedCornerShape(32.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.remaining_balance),
            color = rowColor(),
            style = MaterialTheme.bodyTextStyle()
        )
        // The unit goes in front of the number. Float.toString always keeps a decimal part, so a
        // balance of 50f with unit "X" becomes "X " plus the localized form of "50.0".
        Text(
            "$unit ${balance.toString().localizeComposable()}",
            color = colorResource(id = R.color.actual_black),
            style = MaterialTheme.typography.textSmBold
        )
    }
}
