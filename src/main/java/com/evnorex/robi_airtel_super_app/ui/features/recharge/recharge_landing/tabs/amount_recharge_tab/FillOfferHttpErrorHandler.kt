/*
 * Handles an HTTP failure of the offer request for one breakdown. The entry is marked as a remote
 * error carrying the server's message, its offer data is dropped, and the updated map is published
 * before overall validation is recomputed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.BreakdownValidationType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import retrofit2.HttpException

class FillOfferHttpErrorHandler(
    private val currentMap: MutableMap<Int, Breakdown>,
    private val id: Int,
    private val viewModel: AmountRechargeViewModel
) : suspend (HttpException, Int, CommonError?) -> Unit {
    override suspend fun invoke(
        httpException: HttpException, index: Int, commonError: CommonError?
    ) {
        // This is null when no CommonError or nested error was parsed, so the entry is flagged
        // with no message.
        val errorMessage = commonError?.error?.message
        // getValue throws if id is absent. Only offerInfo and upsellOffer are cleared, so offerId,
        // offerProvider, paytype and operator keep their earlier values.
        currentMap[id] = currentMap.getValue(id).copy(
            hasError = true, errorMessage = errorMessage, validationType = BreakdownValidationType.REMOTE,
            offerInfo = null, upsellOffer = null
        )
        viewModel.breakdownMapState.setBreakdowns(currentMap)
        viewModel.updateWholeValidation()
    }
}
