/*
 * Notification list destination: it decodes the entry as NotificationListRoute, runs
 * PrivateRouteGuard only if that object implements PrivateRoute, and always renders
 * NotificationScreen afterwards.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NotificationRoute

internal val NotificationListDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val item: Any = entry.toRoute<NotificationRoute.NotificationListRoute>()
    if (item is PrivateRoute) {
        // The other destinations here call the guard unconditionally; this one decides by the
        // route's type alone.
        PrivateRouteGuard()
    }
    NotificationScreen()
}
