/*
 * Once the Google Pay state holds a generated payment token, stores that token in
 * pendingOtpRouteState and then calls proceed. Any other state does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.ui.components.googlePay.PaymentUiState

suspend fun proceedOnPaymentToken(
    viewModel: VasSubscriptionDetailsViewModel,
    googlePayState: State<PaymentUiState?>
) {
    if (googlePayState.value is PaymentUiState.PaymentTokenGenerated) {
        viewModel.pendingOtpRouteState.value =
            (googlePayState.value as PaymentUiState.PaymentTokenGenerated).token
        viewModel.proceed()
    }
}
