/*
 * Supplies the usage-history destination whose start tab comes from the route: the typed
 * RootRoute.UsageHistoryRoute is read from the back-stack entry, and its tab becomes the screen's
 * primaryLabel.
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

object UsageHistoryGraphLambda1  {
    /**
     * Here primaryLabel depends on the route, unlike the voice, recharge and loan destinations,
     * which fix it to a constant.
     */
    val instance: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { backStackEntry ->
          RouteMapper.INITIAL_VALUE
          val routeObject = backStackEntry.toRoute<RootRoute.UsageHistoryRoute>()
        UsageHistoryScreen(Modifier, primaryLabel = routeObject.tab, )
}

}
