/*
 * Adds a nested navigation graph for VoLTE that holds one destination, the landing route. That
 * route takes the caller's deep links and renders a composable singleton from the landing screen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.ComposableSingletonsVoLTELandingScreen
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VoLTEGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VoLTERoute

fun NavGraphBuilder.addVoLTEGraph(voLTELandingDeepLink: ArrayList<NavDeepLink>) {
    // With a single child, navigating to VoLTEGraph always opens the landing route.
    navigation<VoLTEGraph>(startDestination = VoLTERoute.VoLTELandingRoute) {
        composable<VoLTERoute.VoLTELandingRoute>(
            deepLinks = voLTELandingDeepLink,
            content = ComposableSingletonsVoLTELandingScreen.composableLambda,
        )
    }
}
