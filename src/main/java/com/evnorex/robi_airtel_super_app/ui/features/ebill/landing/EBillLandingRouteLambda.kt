/*
 * Serves as the navigation destination for the e-bill landing route: it decodes the back stack
 * entry as EBillLandingRoute, discards the result and shows EBillLandingScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

@Composable
fun AnimatedContentScope.EBillLandingRouteLambda(entry: NavBackStackEntry) {
    // Deserializes the route from the back stack entry's arguments
    entry.toRoute<EBillRoute.EBillLandingRoute>()

    // The screen gets no arguments, so any data carried by the route is not used here.
    EBillLandingScreen()
}
