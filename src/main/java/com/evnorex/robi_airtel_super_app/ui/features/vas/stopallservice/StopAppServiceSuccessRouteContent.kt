/*
 * Destination for the screen shown after all services are stopped: it reads the title and message
 * from the back stack entry's arguments and passes them to StopAllServiceSuccessScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

@Composable
internal fun AnimatedContentScope.StopAppServiceSuccessRouteContent(backStackEntry: NavBackStackEntry) {
    val route = backStackEntry.toRoute<VasRoute.StopAllServiceSuccessRoute>()
    // The title and message shown on screen come from the route's from helper, which reads the
    // same back stack entry.
    val args = VasRoute.StopAllServiceSuccessRoute.from(backStackEntry)

    StopAllServiceSuccessScreen(
        title = args.title,
        message = args.message,
    )
}
