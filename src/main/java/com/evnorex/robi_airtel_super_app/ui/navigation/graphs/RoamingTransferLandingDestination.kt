/*
 * Destination for TransferLandingRoute: it decodes the back-stack entry without keeping the
 * result, runs PrivateRouteGuard, then renders RoamingBalanceTransferScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.RoamingBalanceTransferScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

/**
 * No route value reaches the screen, so any field added to TransferLandingRoute must be wired in
 * here before it can be used.
 */
internal val RoamingTransferLandingDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    entry.toRoute<RoamingRoute.EmployeeRoute.TransferLandingRoute>()
    PrivateRouteGuard()
    RoamingBalanceTransferScreen()
}
