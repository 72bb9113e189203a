/*
 * Resolves the items for a selected sub tab, caches them and publishes the selection. Items come
 * from the cache or from the sub tab itself when the cache holds some or the sub tab has no API
 * call. Otherwise they are fetched, filtered to active offers and written into the matching sub
 * tab of a rebuilt tab tree. The rebuilt tree, if any, is emitted before the selection.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

internal suspend fun OffersViewModel.setSubTab(
    mainTab: TabItem<List<Offer>>?,
    subTab: TabItem<List<Offer>>
) {
    val cachedSubtabItems =
        getCachedItems(
            tab = mainTab,
            filter = null,
            subTab = subTab,
            searchQuery = null
        )

    var tabbedData: TabbedData<List<Offer>>? = null

    val filteredTabItems =
        if (!cachedSubtabItems.isNullOrEmpty() || subTab.hasApiCall != true) {
            val items = subTab.items
            // Cached items fill in only when the sub tab has none of its own, so a sub tab with
            // items keeps them even if the cache differs.
            if (cachedSubtabItems != null && items.isNullOrEmpty()) {
                subTab.copy(items = cachedSubtabItems.filterNotNull())
            } else {
                subTab
            }
        } else {
            val tabItemResponse = packageRepository.getPackagesDetails(subTab)
            val filteredItems = tabItemResponse?.items?.filterActiveOffers()
            // Replaced by the matching sub tab of the current tab tree when there is one
            var selectedSubTab = subTab.copy(items = filteredItems)
            // Tabs other than the main tab pass through unchanged, and null entries are dropped
            // when the list is turned back into tab data.
            tabbedData = this.tabbedData.value?.map iteration@{ tab ->
                if (tab?.tab != mainTab?.tab) return@iteration tab
                tab?.copy(
                    subTab = tab.subTab?.map { item ->
                        if (item?.tab == subTab.tab && item != null) {
                            item.copy(items = filteredItems).also { selectedSubTab = it }
                        } else {
                            item
                        }
                    }.toTabbedData()
                )
            }.toTabbedData()

            selectedSubTab
        }

    val items = filteredTabItems.items?.let { it.toList() }
    if (mainTab != null) {
        // Skipped without a main tab, so nothing is cached for a null main tab, whichever branch
        // produced the items.
        offersCache[buildCacheKey(mainTab, null, filteredTabItems, null)] = items
    }
    tabbedData?.also { this.tabbedData.emit(it) }
    currentOffer.emit(
        TabSelectionData(
            mainTab,
            null,
            filteredTabItems,
        )
    )
}

/** Keeps the non-null tabs, in order, as a tab list. */
private fun <T> List<TabItem<T>?>?.toTabbedData(): TabbedData<T>? = this?.filterNotNullTo(TabbedData())
