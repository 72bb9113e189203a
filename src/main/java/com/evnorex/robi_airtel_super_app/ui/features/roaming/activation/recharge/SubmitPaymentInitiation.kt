/*
 * Starts a roaming payment through the view model's repository and, when a response comes back,
 * navigates to RechargeRoute.RechargeInitiateRoute built from the response's URLs. The success and
 * failure destinations are query-string routes carrying the invoice id and the screen's inputs, so
 * the result screens receive them directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentInitiatorResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

/**
 * Returns the repository's response. If initiatePayment returns null, the result is null and no
 * navigation happens.
 */
internal suspend fun submitPaymentInitiation(
    viewModel: RoamingActivationViewModel,
    payableUnit: String,
    email: String,
    rechargeAmount: MutableState<String>,
    navController: NavHostController,
    context: Context,
    minimumPayableAmount: Int,
    amountForDisplay: String,
    msisdn: State<String?>
): PaymentInitiatorResponse? {
    return viewModel.roamingRepository.initiatePayment(
        rechargeAmount.value.toDouble(),
        payableUnit,
        email, 1
    )?.also {
        // Values are interpolated into the routes as they stand. For invoice INV1, minimum 100 and
        // unit BDT, the success route begins
        // roaming/payment_success?invoiceId=INV1&minimumPayableAmount=100&payableUnit=BDT. A null
        // msisdn.value appears as the text null.
        navController.navigate(
            RechargeRoute.RechargeInitiateRoute(
                rechargeInitiateResponse = RechargeInitiateResponse(
                    it.redirectUrl,
                    it.failedUrl,
                    it.invoiceId,
                    it.redirectUrl,
                    it.responseType,
                    it.successUrl
                ),
                successRoute = "roaming/payment_success?invoiceId=${it.invoiceId}&minimumPayableAmount=$minimumPayableAmount&payableUnit=$payableUnit&email=$email&rechargeAmount=$amountForDisplay&msisdn=${msisdn.value}",
                failedRoute = "roaming/payment_failed?invoiceId=${it.invoiceId}&minimumPayableAmount=$minimumPayableAmount&payableUnit=$payableUnit&email=$email&rechargeAmount=$amountForDisplay&msisdn=${msisdn.value}",
                title = context.getString(R.string.payment_initiator_screen_title)
            )
        )
    }
}
