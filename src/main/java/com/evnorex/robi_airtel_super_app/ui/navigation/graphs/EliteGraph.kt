/*
 * Adds a nested elite graph that opens on the elite dashboard, its only destination.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.eliteGraph(
    navController: NavController,
    usageMenuNode: MenuNode?
) {
    navigation(startDestination = NavRoute.EliteDashboard.routeName, route = NavRoute.Elite.routeName) {
        // The screen type is passed as the string name of MenuType.DASHBOARD rather than as the
        // enum value, together with the back-stack entry.
        composable(route = NavRoute.EliteDashboard.routeName) { entry->
            EliteDashboardScreen(navController = navController, screenType = MenuType.DASHBOARD.name, parentEntry = entry,)
        }


    }
}
