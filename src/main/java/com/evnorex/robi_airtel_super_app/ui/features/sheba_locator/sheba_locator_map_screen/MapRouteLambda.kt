/*
 * Supplies the navigation destination content: it reads the back-stack entry as a
 * ShebaLocatorMapRoute via toRoute, then shows ShebaLocatorMapScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorRoute

val MapRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val routeData: ShebaLocatorRoute.ShebaLocatorMapRoute = entry.toRoute()

    ShebaLocatorMapScreen()
}
