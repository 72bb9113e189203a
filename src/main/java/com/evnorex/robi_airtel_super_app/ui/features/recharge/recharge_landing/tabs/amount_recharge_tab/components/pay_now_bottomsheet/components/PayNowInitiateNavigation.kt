/*
 * Turns a payment initiation result into navigation. When the result state holds a response, it
 * logs a started checkout event and builds the success and fail return routes from the invoice,
 * the selected method and whether a saved method is in use. It then navigates to the recharge
 * initiate route with those routes, the success title and a destination.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

@Composable
fun PayNowInitiateNavigation(
    initiatePaymentResult: MutableState<RechargeInitiateResponse?>,
    analytics: AnalyticsManager,
    navHostController: NavHostController,
    context: Context,
    destination: RechargeRoute.RechargeDestinationRoute?,
    totalAmount: State<Int>,
    selectedSavedPaymentMethod: State<SavedMethod?>,
    selectedMethod: State<Method?>
) {
    // Keyed on the result value, so the block runs again only when a different value is set. A
    // null value does nothing, and setting an equal response again does not navigate a second
    // time.
    LaunchedEffect(initiatePaymentResult.value) {
        initiatePaymentResult.value?.let { paymentResult ->
            // Analytics event before opening the payment flow
            logInitiatedCheckout(
                analytics,
                isStarted = true,
                totalAmount = totalAmount.value,
                isPinless = selectedSavedPaymentMethod.value != null
            )

            val successTitle = context.getString(R.string.recharge_successful_title)
            // For invoiceId "INV1", method name "bkash" and a selected saved method, this yields
            // "recharge/success?invoiceId=INV1&paymentMethod=bkash&pinLessSelected=pinless". A
            // null invoiceId is written as "null", and a null method as empty.
            val successUrl = "recharge/success?invoiceId=${paymentResult.invoiceId}&paymentMethod=${selectedMethod.value?.name ?: ""}&pinLessSelected=${if (selectedSavedPaymentMethod.value != null) "pinless" else "none"}"
            val failUrl = "recharge/success?invoiceId=${paymentResult.invoiceId}&paymentMethod=${selectedMethod.value?.name ?: ""}&pinLessSelected=${if (selectedSavedPaymentMethod.value != null) "pinless" else "none"}"

            navHostController.navigate(
                RechargeRoute.RechargeInitiateRoute(
                    paymentResult, successUrl, failUrl, successTitle,
                    destination?.apply {
                        invoiceId = paymentResult.invoiceId ?: ""
                    } ?: RechargeRoute.DefaultDestinationRoute
                )
            )
        }
    }
}
