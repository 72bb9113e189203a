/*
 * Fetches advertisements through the view model's user-details repository and returns the
 * ApiResponse as is; being suspend, it must run in a coroutine.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements

internal class AdvertisementsLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<RobiAdvertisements> {
        return viewModel.userDetailsRepository.loadAdvertisements()
    }
}
