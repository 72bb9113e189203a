/*
 * Shows a card telling the user that a subscription pack renews automatically: a tinted auto-renew
 * icon beside a hint line and a summary sentence. AutoRenewPlanCard pulls the renewal term and the
 * formatted total price from the pack and passes them as plain strings to PlanSummaryText.
 * PlanSummaryText fills a string resource with both values and restyles the price portion with a
 * heavier typography span.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * A null pack, or a pack with no total price, still renders the card, with empty strings in place
 * of the missing values.
 */
@Composable
fun AutoRenewPlanCard(
    modifier: Modifier = Modifier,
    pack: VasPack?
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(color = pickByTheme(light = Color(0x1AB4B4B4), dark = Color.Unspecified)),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_auto_renew),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(primaryColor())
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp)
            ) {
                Text(
                    text = stringResource(R.string.amount_will_be_deducted_from_your_balance_automatically),
                    color = hintColor(),
                    style = MaterialTheme.typography.bodySmall
                )
                PlanSummaryText(
                    title = pack?.autoRenewAfter() ?: "",
                    subtitle = pack?.price?.totalPrice?.let { formatNumber(it) } ?: ""
                )
            }
        }
    }
}

@Composable
fun PlanSummaryText(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // The resource is a format string; title fills its first placeholder and subtitle its second.
    val text = stringResource(
        R.string.person_got_8_gb_99_unused_mb_plan_s,
        title,
        subtitle
    )

    val annotatedText = buildAnnotatedString {
        append(text)
        // Only the first match of subtitle in the formatted text is styled. An empty subtitle
        // matches at index 0, so start and end are both 0 and the style covers no characters.
        val start = text.indexOf(subtitle)
        if (start >= 0) {
            val end = start + subtitle.length
            // The span changes only the price's style, while the base bodyMedium style and primary
            // colour apply to the whole sentence.
            addStyle(
                style = MaterialTheme.typography.titleSmall.toSpanStyle(),
                start = start,
                end = end
            )
        }
    }

    Text(
        text = annotatedText,
        modifier = modifier,
        color = primaryColor(),
        style = MaterialTheme.typography.bodyMedium
    )
}
