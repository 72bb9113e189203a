/*
 * Adds a nested e-billing graph whose only destination, and so its start, is the bill history
 * screen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.eBillingGraph(
    navController: NavController,
    usageMenuId: Int?,
    usageMenuNode: MenuNode?
) {
    navigation(startDestination = NavRoute.EBillingHistory.routeName, route = NavRoute.EBilling.routeName) {
        // usageMenuId is passed on under the name usageMenuNodeId together with the node itself,
        // and either may be null.
        composable(route = NavRoute.EBillingHistory.routeName) { entry->
            EBillHistoryScreen(navController = navController, usageMenuNodeId = usageMenuId, usageMenuNode = usageMenuNode, parentEntry = entry)
        }
    }
}
