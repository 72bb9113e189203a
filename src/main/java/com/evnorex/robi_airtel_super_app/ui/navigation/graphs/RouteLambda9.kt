/*
 * Renders the do-not-disturb landing destination of the root graph, decoding the back stack entry
 * as RootRoute.DoNotDisturbLandingRoute and then composing DoNotDisturbLandingScreen without
 * passing it anything from the entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb.DoNotDisturbLandingScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Composable
internal fun RouteLambda9(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<RootRoute.DoNotDisturbLandingRoute>()
    DoNotDisturbLandingScreen()
}
