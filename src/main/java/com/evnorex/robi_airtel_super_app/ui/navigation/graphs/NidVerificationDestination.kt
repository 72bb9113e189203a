/*
 * Destination for a failed NID check. It reads NidVerificationFailedRoute from the back stack
 * entry and shows NidVerificationScreen with the route's title and message.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail.NidVerificationScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute

@Composable
fun NidVerificationDestination(
    `this`: AnimatedContentScope,
    it: NavBackStackEntry
) {
    val route = it.toRoute<SimInfoRoute.NidVerificationFailedRoute>()
    // Title and message are read from one from(it) result, so both strings on screen come from the
    // same route instance.
    val failedRoute = SimInfoRoute.NidVerificationFailedRoute.from(it)
    NidVerificationScreen(
        title = failedRoute.title,
        message = failedRoute.message,
    )
}
