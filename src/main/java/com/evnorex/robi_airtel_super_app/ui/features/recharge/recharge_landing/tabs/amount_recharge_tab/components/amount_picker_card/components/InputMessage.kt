/*
 * Shows an info icon followed by the breakdown's message, rendered as HTML text. The text uses the
 * chip content color when the breakdown reports an error and the row color otherwise. When the
 * message is null, only the icon is drawn.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor

@Composable
fun renderInputMessage(
    modifier: Modifier = Modifier,
    breakdown: Breakdown
) {
    // The caller's modifier is applied to the outer Box, while the inner Row keeps its own fixed
    // top padding of 16dp.
    Box(
        modifier = Modifier
            .then(modifier)
    ) {
        Row(
            modifier = Modifier
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.info_icon),
                contentDescription = "",
                modifier = Modifier.padding(end = 4.dp)
            )

            // When message is null, the let block is skipped, so no text is shown beside the icon.
            breakdown.message?.let {
                // hasError is nullable, so a null value is treated like false and gets rowColor.
                val color =
                    if (breakdown.hasError == true) ChipColor.chipContentColor() else rowColor()
                HtmlText(
                    text = it,
                    color = color,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

        }
    }
}
