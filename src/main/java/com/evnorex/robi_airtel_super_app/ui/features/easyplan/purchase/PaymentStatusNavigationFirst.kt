/*
 * Starts the recharge payment flow for an easy plan purchase, using the initiate response held in
 * compose state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when state.value is null. Otherwise it navigates to RechargeInitiateRoute with the
 * response, a success route and a failure route on easyplan/purchaseStatus, and the localized
 * confirm-payment label. The invoiceId becomes an empty string when it is null.
 */
internal suspend fun CoroutineScope.navigateToPaymentStatusFirst(
    state: MutableState<RechargeInitiateResponse?>,
    controller: NavHostController,
    context: Context,
) {
    (if (state.value != null) state.value?.let { data ->
        controller.navigate(
            RechargeRoute.RechargeInitiateRoute(
                data,
                "easyplan/purchaseStatus?isSuccess=true&invoiceId=${data.invoiceId ?: ""}",
                "easyplan/purchaseStatus?isSuccess=false&invoiceId=${data.invoiceId ?: ""}",
                context.getString(R.string.confirm_payment)
            )
        )
    } else null)
}
