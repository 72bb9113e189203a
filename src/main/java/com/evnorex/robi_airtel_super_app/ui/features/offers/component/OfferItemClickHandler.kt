/*
 * Builds click callbacks for the offers screen. One stores the tapped filter tab, paired with the
 * active tab, as the view model's current offer selection. The other records an offer tap as an
 * analytics event on a background dispatcher.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.TabSelectionData
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The returned lambda ignores the index and casts the tapped tab's items to a Filter, so a tab
 * holding any other item type throws a ClassCastException.
 */
fun offerTabFilterRootClickListener(
    viewModel: OffersViewModel,
    activeTab: TabItem<*>
): (TabItem<*>, Int) -> Unit = { tabItem: TabItem<*>, _: Int ->
    viewModel.currentOffer.value =
        TabSelectionData(
            activeTab,
            tabItem.items as NonSubTabTypes.Filter
        )
}

private suspend fun commonOfferItemClickListenerAction(
    analyticsManager: AnalyticsManager,
    offer: Offer
) {
    // An offer tap on the offers screen, described by the offer's event title and validity.
    analyticsManager.trackEvent(
        "offers_item_clicked",
        bundleOf("title" to offer.titleForEvent, "validity" to offer.validityForEvent, "pack_id" to offer.packId)
    )
}

/**
 * The returned lambda tracks through the manager captured here, not through its first argument.
 * Each tap launches its own coroutine on Dispatchers.IO in the given scope, so the click returns
 * before the event is sent.
 */
fun commonOfferItemClickListener(
    analyticsManager: AnalyticsManager,
    tabVisibleJob: CoroutineScope
): (AnalyticsManager, Offer) -> Unit = { _: AnalyticsManager, offer: Offer ->
    tabVisibleJob.launch(Dispatchers.IO) {
        commonOfferItemClickListenerAction(analyticsManager, offer)
    }
}
