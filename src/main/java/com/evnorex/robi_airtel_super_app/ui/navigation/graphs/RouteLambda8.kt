/*
 * Renders the custom theme destination: the entry is decoded as RootRoute.CustomThemeRoute and
 * CustomThemeScreen, from the brand_ui theming feature, is composed with no arguments taken from
 * the entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.CustomThemeScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Composable
internal fun RouteLambda8(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<RootRoute.CustomThemeRoute>()
    CustomThemeScreen()
}
