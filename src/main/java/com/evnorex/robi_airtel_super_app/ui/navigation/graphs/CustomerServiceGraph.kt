/*
 * Registers a nested customer-service navigation graph with three screens. Navigating to the
 * CustomerService route opens CustomerServiceMain first. Each screen receives the shared
 * NavController and its own back-stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.customerServiceGraph(
    navController: NavController,
    menuNode: MenuNode?
) {
    // The start destination must be one of the routes declared inside this block, or the graph
    // cannot open.
    navigation(startDestination = NavRoute.CustomerServiceMain.routeName, route = NavRoute.CustomerService.routeName) {
        // Only the main screen gets menuNode. The talk-to-agent and FAQ screens are reached by
        // navigating to their routes from inside this graph.
        composable(route = NavRoute.CustomerServiceMain.routeName) { entry->
            CustomerServiceMainScreen(navController = navController, menuNode = menuNode, parentEntry = entry)
        }

        // Talk to Agent
        composable(route = NavRoute.CustomerServiceTalkToAgent.routeName) { entry ->
            CustomerServiceTalkToAgentScreen(
                navController = navController,
                parentEntry = entry
            )
        }

        composable(route = NavRoute.CustomerServiceFaq.routeName) { entry ->
            CustomerServiceFaqScreen(
                navController = navController,
                parentEntry = entry
            )
        }
    }
}
