/*
 * Composes the account details screen for a back-stack entry whose route carries a tabIndex.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Suppress("UNUSED")
internal object RootNavGraphComposable3 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        entry.toRoute<RootRoute.AccountDetailsRoute>()
        val route = RootRoute.AccountDetailsRoute.from(entry)
        // The route's tabIndex is passed on as the topBarHeight argument. For example, a route
        // with tabIndex 2 calls AccountDetailsScreen with topBarHeight 2.
        AccountDetailsScreen(
            topBarHeight = route.tabIndex
        )
    }
}
