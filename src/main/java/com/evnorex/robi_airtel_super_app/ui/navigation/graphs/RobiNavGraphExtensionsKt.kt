package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

fun NavGraphBuilder.addNewSimOfferRewardsDestination() {
    composable<RootRoute.OffersRoutes.NewSimOfferRewards>(
        deepLinks =
            DeepLinksProvider.instance!!.toNavDeepLinks("new-sim-offer-claim", null),
    ) { _ ->
    }
}
