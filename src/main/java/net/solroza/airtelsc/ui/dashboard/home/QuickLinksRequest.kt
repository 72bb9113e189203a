/*
 * Wraps the quick links load from the view model's user details repository as a no-argument
 * suspend function object.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel

internal class QuickLinksRequest(private val viewModel: HomeFragmentViewModel) :
    suspend () -> ApiResponse<QuickLinkModel> {
    override suspend fun invoke(): ApiResponse<QuickLinkModel> =
        viewModel.userDetailsRepository.loadQuickLinks()
}
