/*
 * Loads the news list through the view model's news repository and returns the ApiResponse
 * directly; it is callable only from coroutine code.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.NewsResponse

internal class NewsLiveDataRequest(
    private val viewModel: HomeFragmentViewModel
) {
    suspend operator fun invoke(): ApiResponse<NewsResponse> {
        return viewModel.newsRepository.loadNewsList()
    }
}
