/*
 * Keeps a tab index in step with a lazy list. It first jumps the list to the default tab, then
 * watches the first visible item and the scrolling flag. It suspends until its coroutine is
 * cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LoanTabSync(
    listState: LazyListState,
    defaultSelectedTab: Int,
    selectedTabBarIndex: MutableIntState
) {
    // Scrolling before observing makes the first emission reflect the default tab.
    listState.scrollToItem(defaultSelectedTab, 0)
    // collectLatest drops stale pairs. Item index maps straight to tab index, so item 2 settling
    // selects tab 2.
    snapshotFlow { listState.firstVisibleItemIndex to listState.isScrollInProgress }.collectLatest { (index, isScrolling) ->
        // The selected tab follows the list position once scrolling stops
        if (!isScrolling) {
            selectedTabBarIndex.intValue = index
        }
    }
}
