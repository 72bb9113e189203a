package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

/**
 * Stores the pinless flag on the view model, then builds the recharge
 * initiate request for the given token and sends it through the repository.
 */
internal class PayNowSectionInitiatePaymentCall(
    private val amountRechargeViewModel: AmountRechargeViewModel,
    private val isPinless: Boolean,
    private val gPayToken: String,
) {
    suspend operator fun invoke(): RechargeInitiateResponse {
        // The flag is written before the request is built and sent, so it stays set even if
        // initiateRecharge throws.
        amountRechargeViewModel.bkashTokenizedState.value = isPinless

        return amountRechargeViewModel.repository.initiateRecharge(
            amountRechargeViewModel.buildRechargeInitiateRequest(gPayToken = gPayToken),
        )
    }
}
