/*
 * Draws one row of the auto-recharge landing list from an AutoPayItem: an optional circular
 * profile image for the recharge number, a middle column with the number, the amount and a state
 * badge or schedule text, and a trailing next icon. isSelected only switches the profile image's
 * enabled flag. onClick fires on a tap anywhere in the row. autoPayState picks the badge, and the
 * schedule text decides whether the null-state label and the schedule line are drawn. Both private
 * badges share one pill style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayState
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeWithContext

/**
 * Stateless: everything shown is read from item on each recomposition, so the row holds no state
 * of its own.
 */
@Composable
fun AutoRechargeListItem(
    modifier: Modifier = Modifier,
    item: AutoPayItem,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the 6 dp vertical padding is inside the tap area; the 15
    // dp spacing separates image, column and icon.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is skipped when the number is null or blank; this check is what keeps the !!
        // below from throwing, so the two must change together.
        if (!item.rechargeMsisdn.isNullOrBlank()) {
            ProfileImageByMsisdnComposable(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
                msisdn = item.rechargeMsisdn!!,
                enabled = isSelected
            )
        }

        // Weight 1f gives the column all width left after the image and the 16 dp icon, keeping
        // the icon pinned to the end.
        Column(
            modifier = Modifier
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null number falls back to an empty string, so this line is still laid out even
            // when the image above was skipped.
            Text(
                text = item.rechargeMsisdn?.localizeWithContext() ?: "",
                color = hintColor(),
                style = MaterialTheme.secondaryTextStyle()
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null amount is shown as 0; the number is localized before it is passed into
                // the s_tk format string.
                Text(
                    text = stringResource(
                        R.string.s_tk,
                        (item.rechargeAmount?.toInt() ?: 0).toString().localizeComposable()
                    ),
                    color = rowColor(),
                    style = MaterialTheme.typography.textXsBold
                )

                // Null is turned into an empty string once, so both the null-state label and the
                // schedule line can test isNotBlank.
                val scheduleDisplayText = item.scheduleDisplayText ?: ""
                when (item.autoPayState) {
                    AutoPayState.PAYMENT_METHOD_ISSUE -> PaymentIssueBadge()
                    AutoPayState.NEXT_DAY -> NextDayBadge()
                    // An item being modified shows no state badge.
                    AutoPayState.MODIFY -> {}
                    // With no state, the auto_on label appears only alongside a schedule; with a
                    // blank schedule this branch draws nothing.
                    null -> {
                        if (scheduleDisplayText.isNotBlank()) {
                            Text(
                                text = stringResource(R.string.auto_on),
                                color = rowColor(),
                                style = MaterialTheme.typography.textXsMedium
                            )
                        }
                    }
                }

                // Weight 1f and a single ellipsized line let a long schedule shrink into the space
                // left after the amount and badge instead of wrapping.
                if (scheduleDisplayText.isNotBlank()) {
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = true),
                        text = scheduleDisplayText,
                        color = rowColor(),
                        style = MaterialTheme.typography.textXsMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }

        // Always drawn, regardless of state or selection.
        Icon(
            painter = painterResource(id = R.drawable.ic_next_auto_recharge),
            contentDescription = stringResource(R.string.txt_next),
            modifier = Modifier.size(16.dp),
            tint = rowColor()
        )
    }
}

/**
 * Clipping before background rounds the rectangular fill to 4 dp corners; padding applied after
 * background keeps the fill around the icon and text.
 */
@Composable
private fun PaymentIssueBadge(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFFFEE4E2), RectangleShape)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_payment_issue_amp),
            contentDescription = stringResource(R.string.payment_issue),
            modifier = Modifier
                .size(16.dp),
            tint = Color(0xFFF04438)
        )
        Text(
            text = stringResource(R.string.issue),
            color = Color(0xFFF04438),
            style = MaterialTheme.captionTextStyle()
        )
    }
}

/**
 * Same pill shape and padding as PaymentIssueBadge, but with text only and no icon.
 */
@Composable
private fun NextDayBadge(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFFD3F8DF), RectangleShape)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.next_day),
            color = Color(0xFF099250),
            style = MaterialTheme.captionTextStyle()
        )
    }
}

/**
 * Shows the badge on its own, outside any list row.
 */
@Preview
@Composable
private fun PaymentIssueBadgePreview() {
    PaymentIssueBadge()
}

@Preview
@Composable
private fun NextDayBadgePreview() {
    NextDayBadge()
}
