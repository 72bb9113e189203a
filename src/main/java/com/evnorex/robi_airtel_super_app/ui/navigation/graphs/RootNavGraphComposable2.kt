/*
 * Composes the profile edit page. The entry is decoded as a ProfileEditRoute, but the decoded
 * value is not kept, and the page is called with no arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.ProfileEditPage
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

internal object RootNavGraphComposable2 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        entry.toRoute<RootRoute.ProfileEditRoute>()
        ProfileEditPage()
    }
}
