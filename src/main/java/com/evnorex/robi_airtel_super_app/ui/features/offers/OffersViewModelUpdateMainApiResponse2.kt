/*
 * Rebuilds the view model's tab list after new data for one tab arrives and returns that tab's new
 * version. Each tab matching oldTabData takes currentTabData's filters, filtered items and
 * sub-tab. Every other tab keeps its fields, with its items run through filterActiveOffers. The
 * result replaces viewModel.tabbedData.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

internal class OffersViewModelUpdateMainApiResponse2(
    private val currentTabData: TabItem<List<Offer>>?,
    private val viewModel: OffersViewModel,
    private val oldTabData: TabItem<List<Offer>>,
) {
    fun invokeSuspend(): TabItem<List<Offer>>? {
        // Falls back to the given tab data when no existing tab matches the old one
        var updatedTabData = currentTabData
        val currentTabs = viewModel.tabbedData.value.orEmpty()
        // Tabs are matched by their tab field, so if several match, the returned value is the last
        // one rebuilt. Null entries are dropped.
        val updatedTabs = currentTabs.filterNotNull().mapTo(TabbedData<List<Offer>>()) { tab ->
            if (tab.tab != oldTabData.tab) return@mapTo tab.copy(
                items = tab.items?.filterActiveOffers()
            )

            tab.copy(
                filters = currentTabData?.filters,
                items = currentTabData?.items?.filterActiveOffers(),
                subTab = currentTabData?.subTab
            ).also { updatedTabData = it }
        }
        // Writing here replaces the whole list at once.
        viewModel.tabbedData.value = updatedTabs
        return updatedTabData
    }
}
