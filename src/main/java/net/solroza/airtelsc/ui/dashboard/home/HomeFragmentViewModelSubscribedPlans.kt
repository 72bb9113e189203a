/*
 * Loads subscribed plans for HomeFragmentViewModel by returning whatever its userDetailsRepository
 * call returns.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.SubscribedPlanResponseModel

suspend fun HomeFragmentViewModel.loadSubscribedPlans(): ApiResponse<SubscribedPlanResponseModel> {
    return userDetailsRepository.loadSubscribedPlans()
}
