/*
 * Destination for TransferSuccessRoute: it decodes the back-stack entry, runs PrivateRouteGuard,
 * then renders TransferSuccessScreen with the route's data property.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.TransferSuccessScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

/**
 * The data value comes from a second toRoute decode of the same entry, made after the guard call,
 * not from the item decoded first.
 */
internal val RoamingTransferSuccessDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val item = entry.toRoute<RoamingRoute.EmployeeRoute.TransferSuccessRoute>()
    PrivateRouteGuard()
    TransferSuccessScreen((entry.toRoute<RoamingRoute.EmployeeRoute.TransferSuccessRoute>() as RoamingRoute.EmployeeRoute.TransferSuccessRoute).data)
}
