/*
 * Registers the new-SIM offer rewards route with deep links built by the provider plus any extra
 * claim links, and renders a shared composable singleton as its content.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

fun NavGraphBuilder.addNewSimOfferRewardsDestination(claimDeepLinks: List<NavDeepLink> = emptyList()) {
    // The provider's links come first; the default empty claimDeepLinks leaves only them.
    composable<RootRoute.OffersRoutes.NewSimOfferRewards>(
        deepLinks =
            DeepLinksProvider.instance!!.toNavDeepLinks("new-sim-offer-claim", null) + claimDeepLinks,
        content = ComposableSingletonsRobiNavGraphExtensionsKt.newSimClaimRewardsContent,
    )
}
