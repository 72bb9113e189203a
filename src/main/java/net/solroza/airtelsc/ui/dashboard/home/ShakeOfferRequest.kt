/*
 * Wraps the shake offer fetch from the view model's repository, rather than its user details
 * repository, as a no-argument suspend function.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.shake_offer.ShakeOfferResponse

internal class ShakeOfferRequest(private val viewModel: HomeFragmentViewModel) :
    suspend () -> ApiResponse<ShakeOfferResponse> {
    override suspend fun invoke(): ApiResponse<ShakeOfferResponse> =
        viewModel.repository.getShakeOfferResponse()
}
