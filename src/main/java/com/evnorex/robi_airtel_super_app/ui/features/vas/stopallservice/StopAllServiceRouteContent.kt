/*
 * Navigation destination for stopping all services: it decodes the back stack entry as the typed
 * StopAllServiceRoute and shows StopAllServiceScreen, which takes no parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

@Composable
internal fun AnimatedContentScope.StopAllServiceRouteContent(backStackEntry: NavBackStackEntry) {
    val route = backStackEntry.toRoute<VasRoute.StopAllServiceRoute>()

    StopAllServiceScreen()
}
