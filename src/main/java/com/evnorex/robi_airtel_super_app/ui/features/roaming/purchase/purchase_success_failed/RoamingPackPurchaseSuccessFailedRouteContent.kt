/*
 * Shows the purchase result screen for the type-safe roaming route: the back stack entry is
 * decoded into RoamingPackPurchaseSuccessFailedRoute, whose success flag, title, message and
 * success response feed the screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

@Composable
fun RoamingPackPurchaseSuccessFailedRouteContent(backStackEntry: NavBackStackEntry) {

    // Decodes the typed route from the entry's arguments; the values are read through from()
    backStackEntry.toRoute<RoamingRoute.RoamingPackPurchaseSuccessFailedRoute>()

    val route = RoamingRoute.RoamingPackPurchaseSuccessFailedRoute.from(backStackEntry)

    PurchaseSuccessFailedScreen(
        status = route.isSuccess,
        title = route.title,
        message = route.message,
        response = route.successResponse
    )
}
