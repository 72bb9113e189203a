/*
 * Sends a VAS subscription with the entered OTP and picks the next screen from the response type.
 * "redirect" goes to the initiate route with success and failed paths. "success" or "direct"
 * refreshes and refetches the balance before opening the success route. Any other value, including
 * a null result, goes to the failed route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.otp

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel

suspend fun VasOtpSubscribeBlock(
    request: VasSubscribeRequest,
    otp: String,
    otpResponse: SendOtpResponse?,
    viewModel: VasOtpViewModel,
    navController: NavHostController,
    subscriptions: String,
    balanceViewModel: BalanceViewModel
) {
    // A null otpResponse sends a null referenceId.
    val request = request.copy(otp = otp, referenceId = otpResponse?.referenceId)
    val result = viewModel.repository.subscribeVas(request)
    if (result?.responseType == "redirect") {
        // The invoice id is embedded in the success path, so invoiceId 42 gives
        // vas/success?invoiceId=42.
        navController.navigateTo(
            route = VasRoute.VasSubscribeInitiateRoute(
                result,
                "vas/success?invoiceId=${result.invoiceId}",
                "vas/failed",
                subscriptions
            ),
        )
    } else if (result?.responseType == "success" || result?.responseType == "direct") {
        balanceViewModel.repository.refreshBalance()
        balanceViewModel.repository.fetchBalance(true)
        navController.navigate(route = VasRoute.VasSuccessRoute(result))
    } else {
        navController.navigateTo(
            route = VasRoute.VasFailedRoute()
        )
    }
}
