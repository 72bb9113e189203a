/*
 * Adds the roaming bill history screen as a single top-level destination.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.roamingBillGraph(
    navController: NavController,
    menuId: Int?,
    menuNode: MenuNode?
) {
    // menuId and menuNode, either of which may be null, reach the screen as menuNodeId and
    // menuNode, along with the back-stack entry.
    composable(route = NavRoute.RoamingBill.routeName) { entry ->
        RoamingBillHistoryScreen(
            navController = navController,
            menuNodeId = menuId,
            menuNode = menuNode,
            parentEntry = entry
        )
    }
}
