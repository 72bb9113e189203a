package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** A pager page's tab and sub tab (null when the tab has none); the page shows as its tab. */
data class OfferTabItemDataType(
    val selectedTab: TabItem<List<Offer>>?,
    val subTab: TabItem<List<Offer>>?,
) {
    val displayTab: TabItem<List<Offer>>? get() = selectedTab
}

internal fun OffersViewModel.getPagerTabDataByIdxFlow(idx: Int): Flow<OfferTabItemDataType?> {
    return combine(offersFromApi, tabbedDataChanges) { tabbed, pages ->
        // Re-reads the entry at idx each time the tabs change.
        val page = pages.getOrNull(idx) ?: return@combine null
        val selectedTab = page.selectedTabIdx?.let { tabbed?.getOrNull(it) }
        OfferTabItemDataType(selectedTab, page.subTabIndex?.let { selectedTab?.subTab?.getOrNull(it) })
    }
}
