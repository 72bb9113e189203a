/*
 * Supplies the destination content for the country picker route: it decodes the back stack entry's
 * arguments into RoamingRoute.CountryPickerRoute, then renders CountryPickerScreen, which takes no
 * arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

internal object ComposableSingletonsCountryPickerScreenKt {
    @JvmField
    val `lambda-1`: @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) = { _, backStackEntry ->
        val route = backStackEntry.toRoute<RoamingRoute.CountryPickerRoute>()
        if (route is PrivateRoute) {
            // no extra content for private routes
        }
        CountryPickerScreen()
        Unit
    }
}
