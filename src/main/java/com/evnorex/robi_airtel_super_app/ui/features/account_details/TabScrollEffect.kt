/*
 * Scrolls the list to the default tab, then keeps the selected tab index in step with the first
 * visible list item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

private suspend fun tabScrollEffect(
    listState: LazyListState,
    defaultSelectedTab: Int,
    selectedTabBarIndex: MutableIntState
) {
    // Runs before collection starts, so the list opens at the default tab.
    listState.scrollToItem(index = defaultSelectedTab)

    // The pair is read again on each snapshot change and emitted only when it differs; for
    // example, settling on item 3 emits (3, false), which selects tab 3.
    snapshotFlow {
        listState.firstVisibleItemIndex to listState.isScrollInProgress
    }.collectLatest { (index, isScrolling) ->
        // Follow the list position only once scrolling has settled
        if (!isScrolling) {
            selectedTabBarIndex.intValue = index
        }
    }
}
