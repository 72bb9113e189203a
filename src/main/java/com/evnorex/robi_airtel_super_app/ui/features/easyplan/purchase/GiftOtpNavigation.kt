/*
 * Builds a provisioning request for a gifted easy plan from the purchase view model's current
 * values and navigates to the gift OTP route with it. Nothing happens when the OTP response is
 * null. The values are read once, at call time, so later changes to those states do not alter the
 * request already handed to the route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.gen_utils.toPurchaseOptions
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute

internal fun navigateToGiftOtp(
    sendOtpResponse: SendOtpResponse?,
    viewModel: PurchaseDetailsViewModel,
    defaultEasyPlan: Boolean,
    invoiceData: InvoiceData,
    navController: NavHostController,
    giftTo: String,
    rechargeInitiateRequestForGiftDecision: MutableState<RechargeInitiateRequest?>,
) {
    sendOtpResponse?.let { otpResponse ->
        val invoice = viewModel.invoiceData.value
        // This is compared with the plan total below. If both totals are null they count as equal,
        // so the recovery amount is 0. A pack total of 299 against a plan total of 349 sends the
        // outstanding loan instead.
        val packPrice = viewModel.packPrice.value
        // This is null when the loan details, the outstanding loan or its value is absent, and
        // that null is what goes into the recovery amount whenever the totals differ.
        val outstandingLoan = viewModel.loanDetails.value?.outstandingLoan?.value
        val easyPlan = viewModel.easyPlanState.value
        // Null when the plan state is null. The recharge carries the amount the caller set (the
        // view model's realRechargeAmount). The outstanding loan is sent as 0 when the pack total
        // equals the plan total.
        val provoRequest = easyPlan?.let { EasyPlanState.buildProvisioningRequest(
            it, defaultEasyPlan,
            rechargeRequest = rechargeInitiateRequestForGiftDecision.value,
            autopayData = viewModel.selectedPaymentOption.value?.toPurchaseOptions(), youtubePackAmount = null
        ).copy(loanAmount = invoice.requiredLoanAmount,
            recoverLoanAmount = if (packPrice?.totalPrice == viewModel.easyPlanState.value?.totalPrice) 0f else outstandingLoan
        ) }
        navController.navigate(
            EasyPlanRoute.GiftOtpRoute(
                giftTo,
                otpResponse,
                provoRequest
            )
        )
    }
}
