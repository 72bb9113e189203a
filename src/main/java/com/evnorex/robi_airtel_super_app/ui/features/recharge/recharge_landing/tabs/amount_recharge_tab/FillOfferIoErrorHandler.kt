/*
 * Handles a network I/O failure of the offer request for one breakdown. The entry is flagged as a
 * remote error with the localized internet connection message and its offer and upsell data are
 * cleared. The map is then published and overall validation is recomputed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.BreakdownValidationType
import java.io.IOException

class FillOfferIoErrorHandler(
    private val currentMap: MutableMap<Int, Breakdown>,
    private val id: Int,
    private val viewModel: AmountRechargeViewModel
) : suspend (
        IOException
    ) -> Unit {
    override suspend fun invoke(exception: IOException) {
        // The message is resolved from a string resource through the view model's context, so it
        // follows the app's locale. offerId and offerProvider are not reset here.
        currentMap[id] = currentMap.getValue(id).copy(
            hasError = true,
            errorMessage = viewModel.context.getString(R.string.internet_connection_error),
            validationType = BreakdownValidationType.REMOTE,
            offerInfo = null,
            upsellOffer = null
        )
        viewModel.breakdownMapState.setBreakdowns(currentMap)
        viewModel.updateWholeValidation()
    }
}
