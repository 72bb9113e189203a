/*
 * Shows the recharge tabs as a horizontally scrolling row, marks the tab equal to the selected
 * item, and reports taps to the caller. The caller owns the selection and must pass the new item
 * back. When that item changes, the row animates the tab into view.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TabItem as TabItemComponent
import kotlinx.coroutines.launch

@Composable
fun RechargeTabBarSection(
    modifier: Modifier = Modifier,
    item: TabItem?,
    tabItems: List<TabItem>,
    onTabSelectionChanged: (TabItem) -> Unit,
) {
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keyed on item, so the scroll runs on first composition and again whenever the selection
    // changes.
    LaunchedEffect(key1 = item) {
        scope.launch {
            val index = tabItems.indexOf(item)
            // indexOf gives -1 when item is null or not in tabItems, as with an empty list, and
            // then no scroll happens.
            if (index >= 0) state.animateScrollToItem(index)
        }
    }
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A tab is highlighted only when it equals item.
        items(items = tabItems) { tab ->
            TabItemComponent(
                Modifier,
                tab.title,
                item == tab,
                tab,
                R.drawable.ic_recharge_offer_new
            ) {
                onTabSelectionChanged(it)
            }
        }
    }
}
