/*
 * Renders the delete account landing destination of the settings graph: the entry is decoded as
 * SettingsRoute.DeleteAccountLandingRoute, then DeleteAccountLandingPage is composed.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing.DeleteAccountLandingPage
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

@Composable
internal fun SettingsLambda1(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // toRoute builds the route object from the arguments stored in this back stack entry.
    val route = entry.toRoute<SettingsRoute.DeleteAccountLandingRoute>()
    DeleteAccountLandingPage()
}
