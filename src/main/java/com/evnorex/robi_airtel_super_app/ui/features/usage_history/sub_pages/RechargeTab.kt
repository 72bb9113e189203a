/*
 * Renders the recharge history tab by passing the optional list of recharge items to the shared
 * ItemsListComposable. Its content lambda draws each entry as a UsageHistoryItem with the recharge
 * icon. Only the title, date, time and amount come from the item, and the subtitle and sub-amount
 * are left as empty strings.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.ItemsListComposable
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.TintedResourceIcon
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.UsageHistoryItem
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.RechargeUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

@Composable
public fun RechargeTabContent(list: ImmutableList<RechargeUiModel.Item>?, modifier: Modifier) {
    // Padding is 20dp at the start and end and 22dp at the top and bottom, the same as the loan
    // tab.
    ItemsListComposable(
        items = list,
        modifier = modifier,
        contentPadding = PaddingValues(20.dp, 22.dp, 20.dp, 22.dp),
        content = { it, item -> UsageHistoryItem(
        index = it,
        title = item.title,
        subTitle = "",
        date = item.date,
        time = item.time,
        amount = item.amount,
        subAmount = "",
        leadingIcon = { TintedResourceIcon(R.drawable.ic_recharge_new) }
    ) }
    )
}
