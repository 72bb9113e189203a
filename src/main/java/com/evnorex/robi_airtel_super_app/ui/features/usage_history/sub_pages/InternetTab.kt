/*
 * Renders the internet usage history tab. It passes the optional list of internet items to the
 * shared ItemsListComposable, whose content lambda receives each entry's index and the item. Each
 * row is drawn as a UsageHistoryItem with the internet icon and an empty subtitle. The item's
 * amount is the main figure and its cost is the sub-amount.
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
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.InternetUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

@Composable
public fun InternetTabContent(list: ImmutableList<InternetUiModel.Item>?, modifier: Modifier) {
    // PaddingValues takes start, top, end and bottom in that order. Rows therefore sit 19dp from
    // the start edge, 20dp from the end edge and 22dp from the top and bottom.
    ItemsListComposable(
        items = list,
        modifier = modifier,
        contentPadding = PaddingValues(19.dp, 22.dp, 20.dp, 22.dp),
        content = { it, item -> UsageHistoryItem(
        index = it,
        title = item.title,
        subTitle = "",
        null,
        date = item.date,
        time = item.time,
        null,
        amount = item.amount,
        subAmount = item.cost,
        leadingIcon = { TintedResourceIcon(R.drawable.ic_internet) }
    ) }
    )
}
