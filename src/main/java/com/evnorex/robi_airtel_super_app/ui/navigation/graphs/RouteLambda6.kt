/*
 * Renders the referral FAQ destination of the root graph: the back stack entry is decoded as
 * RootRoute.AppReferralFaqRoute and ReferralFaqScreen is composed.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralFaqScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Composable
internal fun RouteLambda6(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<RootRoute.AppReferralFaqRoute>()
    // The bare Modifier companion adds no size, padding or other decoration, so the screen keeps
    // its own layout.
    ReferralFaqScreen(Modifier)
}
