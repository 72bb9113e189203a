/*
 * Registers the balance transfer nested navigation graph, with five screens keyed by typed route
 * classes and starting at the landing screen without prefilled data. Only that landing screen can
 * be reached by deep link. Routes that carry arguments pass a typeMap, and every screen body
 * except the terms screen comes from a prebuilt composable lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.BalanceTransferCompletedScreenComposableSingletons
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landingScreenLambda
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landingWithDataLambda
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.verifyOtpScreenLambda
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.tnc_screen.BalanceTransferTnCScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.toNavDeeplinkWithBasePath
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute

/**
 * Callers may add extra landing deep links; the empty default leaves only the resource-based and
 * "balancetransfer" patterns.
 */
fun NavGraphBuilder.balanceTransferGraph(landingDeepLinks: List<NavDeepLink> = emptyList()) = navigation<BalanceTransferGraph>(
        startDestination = BalanceTransferRoute.LandingWithoutDataRoute
) {
    // DeepLinksProvider.instance must be set before this graph is built, or the non-null assertion
    // throws NullPointerException.
    val deepLinksProvider = DeepLinksProvider.instance!!
    // The three deep link lists are joined in order, so one landing destination answers every
    // listed pattern.
    composable<BalanceTransferRoute.LandingWithoutDataRoute>(
            // the string resource holds the deep link path of the landing screen
            deepLinks = deepLinksProvider
                    .buildUrlPatterns(deepLinksProvider.context.getString(R.string.balance_transfer_deep_link), null)
                    .toNavDeeplinkWithBasePath<BalanceTransferRoute.LandingWithoutDataRoute>() +
                    deepLinksProvider.toNavDeepLinks("balancetransfer", null) +
                    landingDeepLinks,
        content = landingScreenLambda
    )

    // typeMap tells Navigation how to encode and decode this route's argument types when it is
    // serialized.
    composable<BalanceTransferRoute.LandingWithDataRoute>(
            typeMap = BalanceTransferRoute.LandingWithDataRoute.typeMap,
            content = landingWithDataLambda
    )

    composable<BalanceTransferRoute.VerifyOtpRoute>(
            typeMap = BalanceTransferRoute.VerifyOtpRoute.typeMap,
            content = verifyOtpScreenLambda
    )

    composable<BalanceTransferRoute.CompletedRoute>(
            typeMap = BalanceTransferRoute.CompletedRoute.typeMap,
            content = BalanceTransferCompletedScreenComposableSingletons.completedRouteLambda
    )

    // This route takes no arguments, so it needs no typeMap.
    composable<BalanceTransferRoute.BalanceTransferTnCRoute> {
        BalanceTransferTnCScreen(Modifier.fillMaxSize())
    }
}
