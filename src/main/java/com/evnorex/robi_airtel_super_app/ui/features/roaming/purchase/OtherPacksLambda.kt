/*
 * Fetches updated roaming plan prices and shows the view model's loading state while the request
 * runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import kotlinx.coroutines.flow.first

class OtherPacksLambda(private val viewModel: RoamingPackDetailsViewModel) {
    suspend operator fun invoke(id: Int, balance: MainBalance): OtherPackageListResponse? {
        // On failure the reset after the request is skipped, so the error handler clears the
        // loading flag instead.
        return handleApiCall(
            onError = {
                viewModel.mutableIsLoading.emit(false)
            }
        ) {
            viewModel.mutableIsLoading.emit(true)
            // Null entries are dropped from the flow's first value, and a null value becomes an
            // empty list.
            val response = viewModel.roamingRepository.updatePlanPrice(
                id, balance.amount, viewModel.roamingRepository.transformLatestFlow().first()?.filterNotNull() ?: emptyList()
            )
            viewModel.mutableIsLoading.emit(false)
            return@handleApiCall response
        }
    }
}
