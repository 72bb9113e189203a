/*
 * Shows the profile tabs screen on whichever tab the route decoded from the back-stack entry
 * selects, unlike the fixed-tab destinations that always pass one constant tab.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

internal object RootNavGraphComposable13 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val route = RootRoute.ProfileRoute.from(entry)
        ProfileTabsRoute(
            tabs = route.selectedTab,
        )
    }
}
