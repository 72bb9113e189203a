/*
 * Fetches the smart plan value result from the view model's repository for the string fixed at
 * construction, so every invoke of one instance sends that same string.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel

internal class SmartPlanValueRequest(
    private val viewModel: HomeFragmentViewModel,
    private val value: String
) :
    suspend () -> ApiResponse<SmartPlanNewValueResModel> {
    override suspend fun invoke(): ApiResponse<SmartPlanNewValueResModel> =
        viewModel.repository.getSmartPlanValueV3(value)
}
