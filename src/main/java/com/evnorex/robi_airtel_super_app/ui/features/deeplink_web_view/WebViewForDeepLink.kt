/*
 * Adds six composable destinations to the navigation graph, one for each web view route type. Each
 * destination is bound to the deep links built by DeepLinksProvider and to a content lambda
 * defined in this package. DeepLinksProvider.instance must already be set when the graph is built,
 * because every registration dereferences it with !!.
 */
package com.evnorex.robi_airtel_super_app.ui.features.deeplink_web_view

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/**
 * Registers the web view routes that are reachable through deep links.
 */
internal fun NavGraphBuilder.registerRoutes() {
    composable<RootRoute.WebViewRoute.GameRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("games", null),
        content = engageWinnerLambda,
    )
    // Sim purchase and sim replacement pass two link names to toNavDeepLinkList, while the other
    // routes pass one name and null to toNavDeepLinks.
    composable<RootRoute.WebViewRoute.SimPurchaseRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList("sim_purchase", "simpurchase"),
        content = titleLambda,
    )

    composable<RootRoute.WebViewRoute.MnpRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("mnp", null),
        content = switchToRobiLambda,
    )

    composable<RootRoute.WebViewRoute.SimReplacementRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList("sim_replacement", "simreplacement"),
        content = orderSimLambda,
    )

    composable<RootRoute.WebViewRoute.DoorStepServiceRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("doorstep", null),
        content = resourceTitleLambda,
    )

    composable<RootRoute.WebViewRoute.RobiShopWebRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("robishop-web", null),
        content = robiShopLambda,
    )
}
