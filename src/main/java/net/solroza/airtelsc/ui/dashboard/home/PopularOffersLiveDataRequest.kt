/*
 * Fetches popular offers from the view model's user-details repository and passes the ApiResponse
 * back unchanged; it needs a coroutine to call.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel

internal class PopularOffersLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<PopularOffersResponseModel> {
        return viewModel.userDetailsRepository.getPopularOffers()
    }
}
