/*
 * Wraps the prepaid balance load from the view model's user details repository as a no-argument
 * suspend function object.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CurrentPrepaidBalance

internal class PrePaidBalanceRequest(
    private val viewModel: HomeFragmentViewModel
) :
    suspend () -> ApiResponse<CurrentPrepaidBalance> {
    override suspend fun invoke(): ApiResponse<CurrentPrepaidBalance> =
        viewModel.userDetailsRepository.loadPrepaidBill()
}
