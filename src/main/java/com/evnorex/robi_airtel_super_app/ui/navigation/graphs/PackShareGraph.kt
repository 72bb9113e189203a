/*
 * Adds the pack-share screen as one top-level destination.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.packShareGraph(
    navController: NavController,
    menuId: Int?,
    menuNode: MenuNode?
) {
    // The controller and menuNode are passed by position, so their order must match
    // PackShareScreen's first two parameters.
    composable(route = NavRoute.PackShare.routeName) { entry ->
        PackShareScreen(navController, menuNode, parentEntry = entry)
    }
}
