/*
 * Shows the profile tabs screen opened on the PROFILE tab. No argument is read from the back-stack
 * entry, so every visit lands on that same tab.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabsRoute

internal object RootNavGraphComposable15 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ProfileTabsRoute(tabs = ProfileTabs.PROFILE)
    }
}
