/*
 * Passes a generated Google Pay token into the same initiatePayment call that the non-Google-Pay
 * tap path uses. run is not an effect by itself, so the host must call it when googlePayState
 * changes. No used token is remembered, so each call made while the state stays
 * PaymentTokenGenerated starts another initiation.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.PaymentUiState
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

/**
 * Reacts to the Google Pay state: once it is `PaymentTokenGenerated`,
 * calls [initiatePayment] with the generated token.
 */
internal class PayNowSectionPaymentTokenEffect(
    private val googlePayState: State<PaymentUiState>,
    private val analytics: AnalyticsManager,
    private val amountRechargeViewModel: AmountRechargeViewModel,
    private val googlePayViewModel: GooglePayViewModel,
    private val initiatePaymentConsumer: AutoUserActionConsumer<RechargeInitiateResponse>,
    private val totalAmount: State<Int>,
    private val selectedSavedPaymentMethod: State<SavedMethod?>,
) {
    fun run() {
        // Copying the value to a local lets the is-check smart-cast it, which a direct State
        // property read cannot do.
        val state = googlePayState.value
        // In every other Google Pay state, run does nothing.
        if (state is PaymentUiState.PaymentTokenGenerated) {
            // The token comes from the smart-cast state, and the other arguments are the same
            // states the click handler passes.
            initiatePayment(
                analytics = analytics,
                amountRechargeViewModel = amountRechargeViewModel,
                googlePayViewModel = googlePayViewModel,
                initiatePaymentConsumer = initiatePaymentConsumer,
                totalAmount = totalAmount,
                selectedSavedPaymentMethod = selectedSavedPaymentMethod,
                gPayToken = state.token,
            )
        }
    }
}
