package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * Destination content for the private pack details route; every screen input comes from the
 * back-stack entry.
 */
object PackDetailsLambda4 {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        entry.toRoute<PackDetailsRoute.PackDetailsLandingPrivateRoute>()
        val route = PackDetailsRoute.PackDetailsLandingPrivateRoute.from(entry)

        // Prefer the actual state ID from the arguments if present, otherwise use the route's ID
        val opId = entry.arguments?.getString("id") ?: route.id

        // The two positional nulls must stay between opId and the named arguments to match
        // PackDetailsScreen's parameter order.
        PackDetailsScreen(
            offer = route.offer,
            opId = opId,
            null,
            null,
            isGiftPreselected = route.isGiftPreselected,
            selectedSubscriptionPlayNames = route.selectedSubscriptionPlanNames,
            selectedAddOns = route.selectedAddOns,
        )
    }
}
