package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Returns null before tab data exists, -1 when no page matches, otherwise the first matching page.
 */
suspend fun OffersViewModel.getPagerIndexByTabAndSubTab(
    tab: TabItem<List<Offer>>,
    subTabtab: TabItem<List<Offer>>?
): Int? {
    return withContext(Dispatchers.Default) {
        // first() suspends until tabbedDataChanges emits, and the search runs on
        // Dispatchers.Default.
        val tabAndSubTabList = tabbedDataChanges.first() ?: return@withContext null

        // -1 when no page matches the tab and sub tab
        tabAndSubTabList.indexOfFirst { tabAndSubTabData ->
            tabAndSubTabData.let { (primaryTabId, subTabId) ->
                val isTabAndSubTabIdsEquals =
                    subTabId == subTabtab?.tab && primaryTabId == tab.tab
                if (isTabAndSubTabIdsEquals) {
                    // If both tab and subTab are equal, return true
                    true
                } else {
                    false // Return false if either tab or subTab is not equal
                }
            }
        }
    }
}
