/*
 * Composes the in-app web view for one back-stack entry, taking the link, the title and the
 * headers to inject from the route built from that entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.notifyLoginEvent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

internal object RootNavGraphComposable12 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        entry.toRoute<RootRoute.InAppBrowserRoute>()
        notifyLoginEvent()
        val route = RootRoute.InAppBrowserRoute.from(entry)

        // Only the injectableHeaders of the route's headerObject reach the screen, and
        // notifyLoginEvent has already run on this composition.
        InAppWebViewScreen(
            link = route.url,
            title = route.title,
            injectableHeaders = route.headerObject.injectableHeaders,
        )
    }
}
