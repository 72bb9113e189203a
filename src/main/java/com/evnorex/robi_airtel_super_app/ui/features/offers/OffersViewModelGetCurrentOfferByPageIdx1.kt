package com.evnorex.robi_airtel_super_app.ui.features.offers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The offers of pager page [pageIdx]: the items of that page's sub tab, or of its tab when it has
 * no sub tabs. When the current selection is this page's tab and sub tab, its filter and sort
 * apply. combine emits once every source has emitted, then on any change.
 */
fun OffersViewModel.getCurrentOfferByPageIdx(pageIdx: Int): Flow<OfferListByTabData> {
    return combine(offersFromApi, tabbedDataChanges, currentOfferFlow) { tabbed, pages, tabFilters ->
        val page = pages.getOrNull(pageIdx)
        val currentTab = page?.selectedTabIdx?.let { tabbed?.getOrNull(it) }
        val subTab = page?.subTabIndex?.let { currentTab?.subTab?.getOrNull(it) }

        // Sub tab items win over tab items; missing items give an empty list.
        val offerListByTabData =
            OfferListByTabData(selectedPagerIdx = pageIdx, offers = subTab?.items ?: currentTab?.items ?: emptyList())

        // Filters apply only when they belong to the displayed tab and sub tab; otherwise the
        // unfiltered list is emitted.
        if (tabFilters == null || tabFilters.selectedTab?.tab != currentTab?.tab || tabFilters.subTab?.tab != subTab?.tab)
            return@combine offerListByTabData

        val offers = applyFilterSort(data = tabFilters, tag = "", offers = offerListByTabData.offers)
        offerListByTabData.copy(offers = offers?.filterNotNull() ?: emptyList())
    }
}
