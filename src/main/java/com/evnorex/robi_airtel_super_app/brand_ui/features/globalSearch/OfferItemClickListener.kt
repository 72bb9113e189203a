/*
 * Turns a search view model into the (AnalyticsManager, Offer) callback that runs before an offer
 * click is handled. The clicked offer is recorded as a recent search.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.globalSearch

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel

public class OfferItemClickListener(
    private val viewModel: SearchViewModel?
) :
    (AnalyticsManager, Offer) -> kotlin.Unit {
    /**
     * The analytics manager is ignored. A null viewModel makes this a no-op, and a null searchable
     * falls back to an empty string.
     */
    override fun invoke(p1: AnalyticsManager, p2: Offer) {
        viewModel?.addToRecentSearch(
            p2.title,
            p2.searchable ?: "",
            true
        )
    }
}
