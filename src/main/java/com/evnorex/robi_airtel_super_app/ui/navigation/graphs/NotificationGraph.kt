/*
 * Registers the notifications screen as a single top-level destination on the caller's builder.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.notificationGraph(
    navController: NavController,
    notificationMenuId: Int?,
    notificationMenuNode: MenuNode?
) {
    composable(route = NavRoute.Notifications.routeName) {
        // The node is passed in as the menu parameter, and the destination's back-stack entry is
        // not passed on.
        NotificationScreen(
            menu = notificationMenuNode,
            navController = navController
        )
    }
}
