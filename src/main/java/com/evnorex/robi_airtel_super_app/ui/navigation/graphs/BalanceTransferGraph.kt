package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferLandingScreenWithData
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferLandingScreenWithoutData
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.BalanceTransferCompletedRouteContent
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.VerifyOtpScreenContent
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.tnc_screen.TnCScreenContent
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.toNavDeeplinkWithBasePath
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute

/**
 * Entering the graph by its own route always lands on the screen without prefilled number or
 * amount.
 */
fun NavGraphBuilder.balanceTransferGraph(landingDeepLinks: List<NavDeepLink> = emptyList()) = navigation<BalanceTransferGraph>(
        startDestination = BalanceTransferRoute.LandingWithoutDataRoute
) {
    // The `!!` throws if `DeepLinksProvider.instance` is still null, so it must be set before this
    // graph is built.
    val deepLinksProvider = DeepLinksProvider.instance!!
    // This is the only destination with deep links. Both link lists are joined, so either path
    // opens the landing screen without prefilled data.
    composable<BalanceTransferRoute.LandingWithoutDataRoute>(
            // the string resource holds the deep link path of the landing screen
            deepLinks = deepLinksProvider
                    .buildUrlPatterns(deepLinksProvider.context.getString(2131951845), null)
                    .toNavDeeplinkWithBasePath<BalanceTransferRoute.LandingWithoutDataRoute>() +
                    deepLinksProvider.toNavDeepLinks("balancetransfer", null) +
                    landingDeepLinks
    ) { backStackEntry ->
        BalanceTransferLandingScreenWithoutData(
                navigator = getNavigator(backStackEntry),
                viewModel = getBalanceTransferViewModel(backStackEntry)
        )
    }

    // The typeMap must cover every custom-typed argument of this route. Otherwise `toRoute` cannot
    // decode it from the back stack entry.
    composable<BalanceTransferRoute.LandingWithDataRoute>(
            typeMap = BalanceTransferRoute.LandingWithDataRoute.typeMap
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BalanceTransferRoute.LandingWithDataRoute>()
        BalanceTransferLandingScreenWithData(
                navigator = getNavigator(backStackEntry),
                viewModel = getBalanceTransferViewModel(backStackEntry),
                balanceTransferNumber = route.balanceTransferNumber,
                balanceTransferAmount = route.balanceTransferAmount
        )
    }

    // The model and OTP response travel as route arguments, so they are decoded through this
    // route's typeMap, not rebuilt here.
    composable<BalanceTransferRoute.VerifyOtpRoute>(
            typeMap = BalanceTransferRoute.VerifyOtpRoute.typeMap
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BalanceTransferRoute.VerifyOtpRoute>()
        VerifyOtpScreenContent(
                navigator = getNavigator(backStackEntry),
                viewModel = getBalanceTransferViewModel(backStackEntry),
                model = route.model,
                sendOtpResponseBody = route.sendOtpResponseBody,
                isFromHome = route.isFromHome,
                requestId = route.requestId
        )
    }

    composable<BalanceTransferRoute.CompletedRoute>(
            typeMap = BalanceTransferRoute.CompletedRoute.typeMap
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BalanceTransferRoute.CompletedRoute>()
        BalanceTransferCompletedRouteContent(
                navigator = getNavigator(backStackEntry),
                viewModel = getBalanceTransferViewModel(backStackEntry),
                model = route.model
        )
    }

    // This route has no typeMap because it passes no arguments.
    composable<BalanceTransferRoute.BalanceTransferTnCRoute> { backStackEntry ->
        TnCScreenContent(
                navigator = getNavigator(backStackEntry),
                viewModel = getBalanceTransferViewModel(backStackEntry)
        )
    }
}
