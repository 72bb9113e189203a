/*
 * Registers the family screen directly on the caller's builder, with no nested graph around it.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.myFamilyGraph(
    navController: NavController,
    menuId: Int?,
    menuNode: MenuNode?
) {

    // Unlike most screens here, MyFamilyScreen receives only the controller and menuNode, not its
    // back-stack entry.
    composable(route = NavRoute.MyFamily.routeName) { entry ->
        MyFamilyScreen(
            navController = navController,
            menuNode = menuNode
        )
    }
}
