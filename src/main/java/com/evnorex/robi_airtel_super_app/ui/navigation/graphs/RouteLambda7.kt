/*
 * Renders the shop brand destination of the root graph by decoding the back stack entry as
 * RootRoute.ShopBrandRoute, then composing ShopBrandScreen, which gets no arguments from the
 * entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.features.shop.ShopBrandScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Composable
internal fun RouteLambda7(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<RootRoute.ShopBrandRoute>()
    ShopBrandScreen()
}
