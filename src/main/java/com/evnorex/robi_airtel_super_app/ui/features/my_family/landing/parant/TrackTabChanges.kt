/*
 * Links pager page changes to TabSelectionCollector, which records the selected tab and logs
 * analytics for it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager

private suspend fun trackTabChanges(
    pagerState: PagerState,
    analyticsManager: AnalyticsManager,
    pages: List<TabData>,
    selectedTab: MutableIntState
) {
    // snapshotFlow emits the current page at once and then only when it changes. collect suspends
    // until the caller's coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }
        .collect(
            TabSelectionCollector(analyticsManager, pages, selectedTab)
        )
}
