/*
 * When a subscription error is present, navigates to the VAS failed route while keeping the
 * current destination. The route is filled from the error response. A null error state does
 * nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscriptionErrorResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

suspend fun navigateOnSubscriptionError(
    subscriptionError: State<VasSubscriptionErrorResponse?>,
    navController: NavHostController
) {
    subscriptionError.value?.let {
        navController.navigateKeepingDestination(
            VasRoute.VasFailedRoute(
                vasItem = subscriptionError.value?.errorResponse?.vas,
                vasPack = subscriptionError.value?.errorResponse?.packageInfo?.copy(
                    renewOn = subscriptionError.value?.errorResponse?.renewOn
                ),
                title = subscriptionError.value?.errorResponse?.title,
                message = subscriptionError.value?.errorResponse?.message
            )
        )
    }
}
