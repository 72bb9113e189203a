/*
 * Destination for the employee roaming TransferFailedRoute: it decodes the back-stack entry, runs
 * PrivateRouteGuard, then renders RoamingBalanceTransferFailScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.RoamingBalanceTransferFailScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

/**
 * The screen receives the route's item property, taken from a second toRoute decode of the same
 * entry that is made after the guard has been called.
 */
internal val RoamingTransferFailedDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val item = entry.toRoute<RoamingRoute.EmployeeRoute.TransferFailedRoute>()
    PrivateRouteGuard()
    RoamingBalanceTransferFailScreen((entry.toRoute<RoamingRoute.EmployeeRoute.TransferFailedRoute>() as RoamingRoute.EmployeeRoute.TransferFailedRoute).item)
}
