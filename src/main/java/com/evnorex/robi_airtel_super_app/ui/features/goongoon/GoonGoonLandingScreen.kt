/*
 * Registers two navigation destinations that both render GoongoonBody. One destination is
 * reachable from external URL deep links, and the other receives a deeplink string as a typed
 * route argument. registerRoutes must be called inside a NavHost graph builder after
 * DeepLinksProvider.instance is set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.goongoon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.goongoon.GoongoonBody
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Composable
fun GoonGoonLandingScreen(modifier: Modifier? = Modifier, deeplink: String? = null) {
    // A null modifier falls back to a plain Modifier, and a null deeplink is passed on as an empty
    // string.
    GoongoonBody(modifier = modifier ?: Modifier, deeplink = deeplink.orEmpty())
}

fun NavGraphBuilder.registerRoutes() {
    // The !! throws a NullPointerException if the provider has not been initialised before the
    // graph is built.
    val deepLinksProvider = DeepLinksProvider.instance!!
    // Each URL pattern built for "goon_goon" becomes one deep link to the landing route, so an
    // empty list registers no deep links.
    val deepLinks = deepLinksProvider.buildUrlPatterns("goon_goon").map { basePath ->
        navDeepLink<RootRoute.GoonGoonLandingRoute>(basePath = basePath)
    }
    composable<RootRoute.GoonGoonLandingRoute>(
        deepLinks = deepLinks
    ) {
        GoonGoonLandingScreen()
    }

    composable<RootRoute.GoonGoonDeeplinkRoute> { backStackEntry ->
        val destination: RootRoute.GoonGoonDeeplinkRoute =
            backStackEntry.toRoute<RootRoute.GoonGoonDeeplinkRoute>()
        GoonGoonLandingScreen(deeplink = destination.deeplink)
    }
}
