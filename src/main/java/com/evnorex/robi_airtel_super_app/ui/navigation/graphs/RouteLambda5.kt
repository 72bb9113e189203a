/*
 * Renders the app referral landing destination of the root navigation graph: it decodes the back
 * stack entry as RootRoute.AppReferralRoute, then shows AppReferralLanding with no arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.features.app_referral.AppReferralLanding
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Composable
internal fun RouteLambda5(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<RootRoute.AppReferralRoute>()
    AppReferralLanding()
}
