/*
 * Renders one recent-recharge row as a rounded card. The card shows a contact's image, name and
 * primary number, with an optional amount button at the end. Tapping the card and tapping the
 * button both call the same callback, so callers get one kind of event for either. Background and
 * border colors are passed to pickByTheme as light and dark pairs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components


import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.IconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerPadding
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactImage
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactNameHeader
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.PrimaryNumberText
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * The item supplies the image, name and number. The amount only controls whether the price button
 * appears.
 */
@Composable
fun RecentRechargeComponentItem(
    modifier: Modifier = Modifier, amount: Int? = null, item: NameWiseContact, onPicked: () -> Unit
) {
    // Modifier order matters here. The caller's modifier comes first, then background and border
    // are drawn. Because clickable comes before padding, the whole padded card responds to taps.
    Row(
        modifier = Modifier
            .then(modifier)
            .background(
                color = pickByTheme(
                    light = outlineColor(), dark = IconColor
                ), shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = pickByTheme(
                    light = colorResource(R.color.GRAY_400),
                    dark = Color.Unspecified,
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onPicked() }
            .padding(ContactPickerPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactImage(item)
        Spacer(
            modifier = Modifier
                .width(16.dp)
        )
        // weight(1f) gives the text column the width left over after the image, both spacers and
        // the optional button, which pushes the button to the end.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // Expansion is switched off for this row, so the toggle callback does nothing.
            ContactNameHeader(contact = item, expandable = false, expanded = false, onToggleExpand = {})
            PrimaryNumberText(item)
        }
        Spacer(
            modifier = Modifier
                .width(16.dp)
        )

        // Without an amount only the contact details show, and the card itself still handles taps.
        if (amount != null) {
            // The label fills R.string.Rs_amount with the formatted amount.
            SecondaryOutlinedColoredCta(
                textStyle = MaterialTheme.secondaryTextStyle(),
                onClick = onPicked,
                text = stringResource(
                    R.string.Rs_amount, amount.formatNumber()
                )
            )
        }
    }
}
