/*
 * Turns a Pay Now tap into exactly one of four outcomes. It reads the saved method, the selected
 * method and the total at the moment of the tap, not when the handler is built. Because it is a ()
 * -> Unit, an instance can be passed straight to a click parameter. Dialogs open only by setting
 * caller-owned MutableState flags to true, and closing them again is left to the caller. The
 * Google Pay branch does not start the payment itself: PayNowSectionPaymentTokenEffect calls
 * initiatePayment later, once the Google Pay state carries a token.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

/**
 * `Pay Now` click handler. Clears focus, then:
 * - **No saved method** + `method.name == "gpay"` →
 *   [GooglePayViewModel.requestGooglePayLaunch] with the total amount.
 * - **No saved method** + other → [initiatePayment].
 * - **Saved method** + `migrateToPinless == true` → open the pinless
 *   migration dialog.
 * - **Saved method** + `migrateToPinless != true` → open the PIN dialog.
 */
internal class PayNowClickHandler(
    private val focusManager: FocusManager,
    private val googlePayViewModel: GooglePayViewModel,
    private val savedMethodState: State<SavedMethod?>,
    private val methodState: State<Method?>,
    private val totalAmountState: State<Int>,
    private val analyticsManager: AnalyticsManager,
    private val amountRechargeViewModel: AmountRechargeViewModel,
    private val initiatePaymentConsumer: AutoUserActionConsumer<RechargeInitiateResponse>,
    private val showPinlessMigrationDialog: MutableState<Boolean>,
    private val showPinDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With force = false, focus is not taken away from a component that has captured it.
        focusManager.clearFocus(force = false)
        // A saved method takes precedence over the selected one, so a non-null saved method leads
        // to a dialog even when the selected method is named gpay.
        if (savedMethodState.value == null) {
            // A null method makes this false, so the tap falls through to initiatePayment.
            val isGooglePay = methodState.value?.name == "gpay"
            if (isGooglePay) {
                googlePayViewModel.requestGooglePayLaunch("${getTotalAmount(totalAmountState)}")
            } else {
                initiatePayment(
                    analytics = analyticsManager,
                    amountRechargeViewModel = amountRechargeViewModel,
                    googlePayViewModel = googlePayViewModel,
                    initiatePaymentConsumer = initiatePaymentConsumer,
                    totalAmount = totalAmountState,
                    selectedSavedPaymentMethod = savedMethodState,
                )
            }
        } else if (savedMethodState.value?.migrateToPinless == true) {
            showPinlessMigrationDialog.value = true
        } else {
            showPinDialog.value = true
        }
    }
}
