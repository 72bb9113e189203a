/*
 * Adds a nested loan graph. Navigating to the Loan route shows LoanScreen, which is both its start
 * and its only destination.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.loanGraph(
    navController: NavController,
    usageMenuNode: MenuNode?
) {
    navigation(
        startDestination = NavRoute.LoanMainRoute.routeName,
        route = NavRoute.Loan.routeName
    ) {
        // LoanScreen learns its type from the string name of MenuType.LOAN_SCREEN and receives
        // this destination's back-stack entry.
        composable(route = NavRoute.LoanMainRoute.routeName) { entry ->
            LoanScreen(
                navController = navController,
                screenType = MenuType.LOAN_SCREEN.name,
                parentEntry = entry
            )
        }
    }
}
