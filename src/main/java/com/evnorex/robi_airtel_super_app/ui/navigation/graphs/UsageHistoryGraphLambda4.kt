/*
 * Opens the usage-history screen on its summary tab with a route-chosen sub-tab:
 * RootRoute.UsageHistorySummaryRoute is decoded from the back-stack entry, and its subTab becomes
 * secondaryLabel.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.UsageHistoryScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

object UsageHistoryGraphLambda4  {
    /**
     * Only the sub-tab varies with the route; primaryLabel is fixed to summary, so this
     * destination cannot open another primary tab.
     */
    val instance: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { backStackEntry ->
          RouteMapper.INITIAL_VALUE
          val routeObject = backStackEntry.toRoute<RootRoute.UsageHistorySummaryRoute>()
        UsageHistoryScreen(Modifier, primaryLabel = "summary", secondaryLabel = routeObject.subTab, )
}

}
