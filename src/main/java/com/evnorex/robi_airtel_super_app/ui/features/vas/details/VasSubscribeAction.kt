/*
 * Sends a subscription request for one VAS package and routes by the response type. A redirect
 * opens the subscribe-initiate screen, an SMS answer is stored in state for the caller, and
 * anything else opens the failure screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItemPackage
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

internal suspend fun subscribeToVasPackage(
    vasDetailsViewModel: VasDetailsViewModel,
    vasItemPackage: VasItemPackage,
    navController: NavHostController,
    subscriptions: String,
    autoRenew: MutableState<Boolean>,
    network: State<String>,
    showSmsDecision: MutableState<VasSubscribeInitiateResponse?>,
) {
    // The auto-renew choice becomes the subscribe flag, and the network is passed positionally as
    // the third argument.
    val vasSubscribeRequest =
        VasSubscribeRequest(
            packageId = vasItemPackage.id,
            subscribe = autoRenew.value,
            network.value,
        )

    val subscriptionResponse = vasDetailsViewModel.vasRepository.subscribeVas(vasSubscribeRequest)

    // A null response also lands in else, since its responseType is null.
    when (subscriptionResponse?.responseType) {
        "redirect" -> {
            // With invoiceId "123", successRoute becomes "vas/success?invoiceId=123", and
            // subscriptions is passed through as the overview route.
            val route =
                VasRoute.VasSubscribeInitiateRoute(
                    subscriptionResponse,
                    successRoute = "vas/success?invoiceId=${subscriptionResponse.invoiceId}",
                    failedRoute = "vas/failed",
                    subscriptionOveriewRoute = subscriptions,
                )
            navController.navigate(route)
        }

        "sms" -> {
            // Nothing navigates here; the response is only stored.
            showSmsDecision.value = subscriptionResponse
        }

        else -> {
            navController.navigate(VasRoute.VasFailedRoute())
        }
    }
}
