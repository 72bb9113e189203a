/*
 * Builds a nested migration graph of five screens that starts at the migration dashboard. The
 * other four steps are reached by navigating to their routes with the same NavController. Every
 * screen receives its own back-stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.migrationGraph(
    navController: NavController,
    usageMenuNode: MenuNode?
) {
    navigation(startDestination = NavRoute.MigrationDashboard.routeName, route = NavRoute.Migration.routeName) {
        // Only the dashboard receives usageMenuNode, which may be null.
        composable(route = NavRoute.MigrationDashboard.routeName) { entry->
            MigrationDashboardScreen(navController = navController, usageMenuNode = usageMenuNode, parentEntry = entry)
        }
        // The change-number, plan-step, product-activation and home-internet screens all get just
        // the controller and their entry.
        composable(route = NavRoute.MigrationChangeNumber.routeName) { entry ->
            MigrationChangeNumberScreen(
                navController = navController,
                parentEntry = entry
            )
        }
        composable(route = NavRoute.MigrationPlanStep.routeName) { entry ->
            MigrationPlanStepScreen(
                navController = navController,
                parentEntry = entry
            )
        }
        composable(route = NavRoute.MigrationProductActivation.routeName) { entry ->
            MigrationProductActivationScreen(
                navController = navController,
                parentEntry = entry
            )
        }
        composable(route = NavRoute.MigrationHomeInternet.routeName) { entry ->
            MigrationHomeInternetScreen(
                navController = navController,
                parentEntry = entry
            )
        }
    }
}
