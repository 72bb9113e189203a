/*
 * Renders a single padded row with a prompt on the left and a secondary call-to-action button on
 * the right. The offer is captured at construction, so a button tap calls onAddClick with that
 * same offer. The caller's handler therefore knows which pack to add to without any extra state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.supportingTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

/**
 * Card content prompting the user to add an add-on to the given offer.
 */
internal class TapToAddAddonsSectionContent(private val onAddClick: (offer: Offer) -> Unit, private val offer: Offer) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) makes the prompt take whatever width the button leaves. With maxLines =
            // 2, a long translation wraps once and is then cut, instead of pushing the button off
            // the row.
            Text(
                text = stringResource(R.string.looking_to_add_an_add_on),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                style = MaterialTheme.supportingTextStyle(),
                color = rowColor(),
                maxLines = 2,
            )
            // The lambda closes over the constructor's offer, so each tap passes the same
            // instance.
            SecondaryCtaButton(iconSize = 20.dp, onAddClick = { onAddClick.invoke(offer) })
        }
    }
}
