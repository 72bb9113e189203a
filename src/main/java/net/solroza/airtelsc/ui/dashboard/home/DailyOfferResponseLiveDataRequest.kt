/*
 * Requests the daily offer from the view model's repository and returns that ApiResponse
 * unchanged; it can only be called from a coroutine.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel

internal class DailyOfferResponseLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<DailyOfferResponseModel> {
        return viewModel.repository.getDailyOffer()
    }
}
