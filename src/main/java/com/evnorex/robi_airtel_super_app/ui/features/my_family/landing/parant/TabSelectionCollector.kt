/*
 * Receives each current pager page index, stores it as the selected tab and sends a view event
 * naming that tab to four analytics services.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.runtime.MutableIntState
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import kotlinx.coroutines.flow.FlowCollector
import unnamed.collapseSpaces
import com.google.common.base.ComposeHelpersKt

internal class TabSelectionCollector(
    private val analyticsManager: AnalyticsManager,
    private val pages: List<TabData>,
    private val selectedTab: MutableIntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The tab is updated before the event is built, so the stored selection does not depend on
        // tracking.
        selectedTab.intValue = value

        // value must be a valid index into pages, or the lookup throws. The tab type name is
        // passed through collapseSpaces and lowercased to form item_clicks.
        val bundle = bundleOf(
            "item_clicks" to pages[value].tabType.name.collapseSpaces().lowercase(),
            ComposeHelpersKt.analyticsPair("start_date")
        )
        analyticsManager.trackEvent(
            "view",
            listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok
            ),
            bundle
        )
    }
}
