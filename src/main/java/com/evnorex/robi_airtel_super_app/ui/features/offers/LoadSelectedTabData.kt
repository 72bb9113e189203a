/*
 * Fills a selected offers tab from the API only when needed; a tab without the API flag, with
 * items, or with sub-tabs returns untouched.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadSelectedTabData(
    model: OffersViewModel,
    selectedTab: TabItem<List<Offer>>?,
): TabItem<List<Offer>>? {
    // A null tab, or one whose hasApiCall is false or null, needs no fetch.
    if (selectedTab?.hasApiCall != true) return selectedTab

    if (!selectedTab.items.isNullOrEmpty()) return selectedTab

    if (!selectedTab.subTab.isNullOrEmpty()) return selectedTab

    val response =
        model.packageRepository.getPackagesDetails(
            selectedTab,
        )
    return withContext(Dispatchers.Default) {
        OffersViewModelUpdateMainApiResponse2(response, model, selectedTab).invokeSuspend()
    }
}
