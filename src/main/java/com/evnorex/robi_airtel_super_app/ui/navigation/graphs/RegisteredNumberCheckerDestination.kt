/*
 * Destination for the registered number checker. It resolves RegisteredNumberCheckerRoute from the
 * back stack entry and shows RegisteredNumberCheckerScreen with no arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.RegisteredNumberCheckerScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute

@Composable
fun RegisteredNumberCheckerDestination(
    `this`: AnimatedContentScope,
    it: NavBackStackEntry
) {
    val route = it.toRoute<SimInfoRoute.RegisteredNumberCheckerRoute>()
    // The screen gets no route values or modifier from this destination.
    RegisteredNumberCheckerScreen()
}
