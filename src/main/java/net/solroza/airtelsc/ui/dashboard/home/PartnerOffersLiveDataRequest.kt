/*
 * Requests partner offers through the repository's V3 call on the view model and returns its
 * ApiResponse directly; being suspend, it runs only in a coroutine.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.partner_offers.PartnerOffersResponse

internal class PartnerOffersLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<PartnerOffersResponse> {
        return viewModel.repository.getPartnerOffersV3()
    }
}
