/*
 * Renders the view-bills destination. It decodes the back stack entry into
 * EBillRoute.ViewBillsRoute and shows PrivateRouteGuard first when that route is a PrivateRoute.
 * ViewEBillsScreen is then always shown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

@Composable
fun ViewBillsRouteContent(
    animatedScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // toRoute rebuilds the typed route from the entry's arguments.
    val route = navBackStackEntry.toRoute<EBillRoute.ViewBillsRoute>()
    if (route is PrivateRoute) {
        PrivateRouteGuard()
    }
    ViewEBillsScreen()
}
