/*
 * Fetches contextual card data from the view model's repository and returns that ApiResponse
 * directly; being suspend, it must run inside a coroutine.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.contextual_data.NoticeContextualDataResponse

internal class ContextualCardLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<NoticeContextualDataResponse> {
        return viewModel.repository.getContextualCardData()
    }
}
