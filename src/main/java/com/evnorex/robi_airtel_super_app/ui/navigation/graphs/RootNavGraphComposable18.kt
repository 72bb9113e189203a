/*
 * Composes the social login page for its destination. The entry is decoded as a SocialLoginRoute,
 * but nothing from it reaches the page, which is called with no arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.SocialLoginPage
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

internal object RootNavGraphComposable18 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        entry.toRoute<RootRoute.SocialLoginRoute>()
        SocialLoginPage()
    }
}
