/*
 * Renders the payment initiation screen for a navigation back-stack entry. It rebuilds the
 * recharge-initiate route from that entry and passes the route's fields straight to
 * PaymentInitiateScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

object PaymentInitiateScreenComposable {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        val rechargeInitiateRoute: RechargeRoute.RechargeInitiateRoute =
            RechargeRoute.RechargeInitiateRoute.from(it)
        // The response can be null, and it is passed to the screen as it is.
        val rechargeInitiateResponse: RechargeInitiateResponse? = rechargeInitiateRoute.rechargeInitiateResponse
        val destination: RechargeRoute.RechargeDestinationRoute = rechargeInitiateRoute.destination
        // The success and failed route strings reach the screen under the names successLink and
        // fallbackLink.
        val successRoute: String = rechargeInitiateRoute.successRoute
        val failedRoute: String = rechargeInitiateRoute.failedRoute
        val title: String = rechargeInitiateRoute.title
        // The screen always fills all the space its parent gives it.
        val modifier = Modifier.fillMaxSize()
        PaymentInitiateScreen(
            modifier = modifier,
            response = rechargeInitiateResponse,
            destination = destination,
            successLink = successRoute,
            fallbackLink = failedRoute,
            title = title,
        )
    }
}
