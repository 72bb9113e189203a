/*
 * Fetches the smart plan matrix through the view model's repository, passing the flag fixed at
 * construction, so every invoke of one instance sends the same flag.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel

internal class SmartPlanMatrixRequest(
    private val viewModel: HomeFragmentViewModel,
    private val flag: Boolean
) :
    suspend () -> ApiResponse<SmartPlanNewBundleResModel> {
    override suspend fun invoke(): ApiResponse<SmartPlanNewBundleResModel> =
        viewModel.repository.getSmartPlanMatrixV3(flag)
}
