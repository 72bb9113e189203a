/*
 * Loads the current postpaid bill through the view model's user-details repository and returns the
 * ApiResponse as is; it must be called inside a coroutine.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CurrentPostpaidBill

internal class PostPaidBillLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<CurrentPostpaidBill> {
        return viewModel.userDetailsRepository.loadPostpaidBill()
    }
}
