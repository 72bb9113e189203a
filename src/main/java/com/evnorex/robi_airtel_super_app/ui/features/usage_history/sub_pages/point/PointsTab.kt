/*
 * Shows the points usage history, with a sub-tab row that filters it. The sub-tab writes the tab
 * index state held here, and that index picks the list handed to ItemsListComposable. On first
 * composition it also sends one "view" analytics event to four analytics targets.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.point

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.ItemsListComposable
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.sub_pages.point.PointUsageHistorySubTab
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.IntStateUpdater
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.PointsUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import androidx.core.os.bundleOf

@Composable
internal fun PointsTab(
    list: ImmutableList<PointsUiModel.Item>?,
    modifier: Modifier
) {
    // Selected sub-tab: 0 shows every entry, 1 shows amounts starting with "+", and 2 shows
    // amounts starting with "-". It goes back to 0 when the composable leaves composition.
    val tabIndex = remember { mutableIntStateOf(0) }

    val analyticsManager = currentAnalyticsManager()

    // Keyed on Unit, so the event is sent once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        val bundle = bundleOf(
            "item_clicks" to "usage_history_point",
            com.google.common.base.ThemeTextRoles.timestampPair("start_date")
        )
        analyticsManager.trackEvent(
            "view",
            listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok,
            ),
            bundle
        )
    }

    // Runs again only when the list instance or the tab index changes. A null list gives null on
    // every branch.
    val filteredList = remember(
        key1 = list,
        key2 = tabIndex.intValue
    ) {
        when (tabIndex.intValue) {
            // Filters on the amount text, so "+50" appears under tab 1 and "-20" under tab 2. An
            // amount with neither sign appears only under tab 0.
            1 -> list?.value?.filter { it.amount.startsWith("+") }?.let { ImmutableList(it) }
            2 -> list?.value?.filter { it.amount.startsWith("-") }?.let { ImmutableList(it) }
            else -> list
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Remembered so the sub-tab gets the same updater instance on every recomposition. It is
        // built on tabIndex, and that is how the sub-tab's selection reaches filteredList.
        val onChange = remember { IntStateUpdater(tabIndex, 3) }

        PointUsageHistorySubTab(
            modifier = Modifier.fillMaxWidth(),
            onChange = onChange
        )

        Spacer(modifier = Modifier.size(36.dp))

        // The rows come from filteredList, so switching sub-tab replaces the shown rows without
        // changing the source list.
        ItemsListComposable(
            items = filteredList,
            contentPadding = PaddingValues(
                start = 20.dp,
                top = 22.dp,
                end = 20.dp,
                bottom = 22.dp
            ),
            content = { index, item ->
                PointsHistoryItemUI(
                    modifier = Modifier.fillMaxWidth(),
                    index = index,
                    item = item
                )
            }
        )
    }
}
