/*
 * Uses the recharge initiate response held in compose state to move the easy plan purchase into
 * the payment confirmation screen.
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
 * Navigates only when state.value is not null. Both status routes carry the invoiceId from the
 * response, for example "isSuccess=false&invoiceId=" with nothing after the equals sign when
 * invoiceId is null.
 */
internal suspend fun CoroutineScope.navigateToPaymentStatusSecond(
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
