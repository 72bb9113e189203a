/*
 * Composable body for the terms-and-conditions destination: rebuilds the route's arguments from
 * the back-stack entry and draws TermsAndConditionScreen with them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.terms_and_conditions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

@Composable
fun AnimatedContentScope.TermsAndConditionsRouteContent(backStackEntry: NavBackStackEntry) {
    backStackEntry.toRoute<PackDetailsRoute.TermsAndConditionsRoute>()
    with(PackDetailsRoute.TermsAndConditionsRoute.from(backStackEntry)) {
        // A null points list passes through as null; otherwise null entries are dropped before the
        // list reaches the screen.
        TermsAndConditionScreen(offer, title, tncTitle, points?.filterNotNull())
    }
}
