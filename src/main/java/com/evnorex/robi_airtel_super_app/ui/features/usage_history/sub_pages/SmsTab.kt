/*
 * Lists SMS usage entries, with an optional header above them. Each item becomes a
 * UsageHistoryItem. Its title is the contact's name or a direction label, and its subtitle is the
 * localized number, masked when asked. It also shows an arrow for the direction, plus the date,
 * time, cost and balance type, with the contact photo as the avatar.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.ItemsListComposable
import com.evnorex.robi_airtel_super_app.gen_utils.maskNumber
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.ImageAvatar
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.UsageHistoryItem
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SmsUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * values pads the list from outside, while contentPadding adds a fixed 19dp at the sides and 16dp
 * at the top and bottom inside it.
 */
@Composable
fun SmsTab(
    items: ImmutableList<SmsUiModel.Item>?,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(top = 16.dp),
    maskNumbers: Boolean,
    header: (@Composable () -> Unit)?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The header is only shown when there are messages to list.
        if (header != null && items?.value?.isNotEmpty() == true) {
            header()
        }

        ItemsListComposable(
            items = items,
            modifier = Modifier.padding(values),
            contentPadding = PaddingValues(start = 19.dp, top = 16.dp, end = 19.dp, bottom = 16.dp),
        ) { index, item ->
            val number = localizeComposable(item.msisdn)
            // This local shadows the header parameter. With no contact, or a contact without a
            // name, the message's direction is the title (outgoing unless it is incoming).
            val header = item.contact?.name ?: stringResource(if (item.type == SmsUiModel.Type.Incoming) R.string.incoming else R.string.balance_stat_label_outgoing)
            // Only Outgoing and Incoming get an arrow; any other type gets null and so no icon,
            // although the title above still labels it outgoing.
            val direction = when (item.type) {
                SmsUiModel.Type.Outgoing -> R.drawable.ic_arrow_up_right
                SmsUiModel.Type.Incoming -> R.drawable.ic_arrow_down_left
                else -> null
            }
            // Masking works on the localized number, not on the raw msisdn. A contact without a
            // photo, or no contact at all, passes an empty URL to the avatar.
            UsageHistoryItem(
                index,
                title = header,
                subTitle = if (maskNumbers) number.maskNumber() else number,
                iconResId = direction,
                date = item.date,
                time = item.time,
                amount = item.cost,
                subAmount = item.balanceType,
                leadingIcon = { ImageAvatar(url = item.contact?.photoUri.orEmpty()) }
            )
        }

    }
}
