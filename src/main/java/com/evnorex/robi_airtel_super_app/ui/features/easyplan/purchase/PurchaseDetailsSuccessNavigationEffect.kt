/*
 * Handles a finished direct easy plan purchase. Once a success response is present, it records an
 * initiated-checkout analytics event and then navigates to the success screen with that response.
 * While the response is null the call does nothing, so it can be run again whenever the state
 * changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute

fun purchaseDetailsSuccessNavigationEffect(
    analytics: AnalyticsManager,
    paymentOptionName: String,
    offer: Offer?,
    navController: NavHostController,
    purchaseResponse: MutableState<EasyPlanPurchaseSuccessResponse?>,
    easyPlanState: State<EasyPlanState?>
) {
    purchaseResponse.value?.let { response ->
        val easyPlanState = easyPlanState.value
        // Tracking comes before navigation and uses the plan state read just above.
        trackInitiatedCheckout(
            analyticsManager = analytics,
            easyPlanState = easyPlanState,
            paymentMethod = "main_balance",
            offer = offer,
            checkoutStartedBoolean = true
        )
        // isSuccess is fixed to true because only a non-null success response reaches this point.
        navController.navigate(
            EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(
                isSuccess = true,
                easyPlanPurchaseSuccessResponse = response
            )
        )
    }

}
