/*
 * Maps a navigation back-stack entry to the billing address screen, decoding its typed route and
 * composing a guard first when that route is private.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

/**
 * The guard is composed only for a private route, but the screen is composed in every case, after
 * any guard output.
 */
internal val BillingAddressRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route: Any = entry.toRoute<EBillRoute.BillingAddressRoute>()
    if (route is PrivateRoute) {
        // Shared content rendered for private routes
        PrivateRouteGuard()
    }
    BillingAddressScreen()
}
