/*
 * Handles a click on an offers tab. It clears focus, sends two analytics events, and clears the
 * selected sub-tab when the clicked tab has none. It then asks the view model to switch tabs,
 * passing a callback that animates the pager to the page the view model chooses. Because it
 * implements Function2, an instance can be passed directly as a (tab, index) click lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle

class TabClickHandler(
    private val focusManager: FocusManager,
    private val analyticsManager: AnalyticsManager,
    private val screenName: String?,
    private val selectedSubTabState: MutableState<TabbedData<*>?>,
    private val viewModel: OffersViewModel,
    private val pagerState: PagerState
) : Function2<TabItem<*>, Int, Unit> {
    override fun invoke(tab: TabItem<*>, index: Int) {
        // Clears focus first, so an open text field loses focus and the keyboard can close before
        // the tab switch.
        focusManager.clearFocus()
        // The event name is passed as it stands. A null screen or tab name is sent as an empty
        // string, not omitted.
        analyticsManager.trackEvent(
            "44ogz3",
            createItemClickBundle(screenName ?: "", "Tab", tab.name ?: "")
        )
        val bundle = bundleOf("item_clicks" to tab.name, ThemeTextRoles.timestampPair("start_date"))
        analyticsManager.trackEvent(
            analytics = listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok
            ),
            event = "view",
            data = bundle,
        )

        // Both a null sub-tab list and an empty one count as no sub-tabs. When the tab has
        // sub-tabs, the previous sub-tab selection is left for the tab change to handle.
        if (tab.subTab?.list.isNullOrEmpty()) {
            selectedSubTabState.value = null
        }

        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(AndroidUiDispatcher.Main) { // the main thread with its frame clock, which the animation needs
            // The cast is unchecked, so requestTabChange receives the tab as an offers tab. It
            // calls the lambda with a page number, and animateScrollToPage suspends until the
            // scroll animation ends.
            viewModel.requestTabChange(tab as TabItem<List<Offer>>, null) { page ->
                pagerState.animateScrollToPage(page)
            }
        }
    }
}
