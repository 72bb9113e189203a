/*
 * Fetches the loyalty point balance through the view model's user-details repository and passes
 * its ApiResponse back unchanged; it must run in a coroutine.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel

internal class LoyaltyPointLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<LoyaltyPointBalanceModel> {
        return viewModel.userDetailsRepository.getLoyaltyPointBalance()
    }
}
