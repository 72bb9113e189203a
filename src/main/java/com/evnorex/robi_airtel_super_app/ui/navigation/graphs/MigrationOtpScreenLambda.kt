/*
 * Renders the migration OTP destination: the back-stack entry is passed to PrivateRouteGuard, then
 * read as a MigrationOtpRoute whose otpResponse is handed to MigrationOtpScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationOtpScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute

/**
 * The guard is called before the route is mapped, with the same route type, each time this content
 * composes.
 */
internal val migrationOtpScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    PrivateRouteGuard<MigrationRoute.MigrationOtpRoute>(backStackEntry)
    val route = RouteMapper.from<MigrationRoute.MigrationOtpRoute>(backStackEntry)
    MigrationOtpScreen(route.otpResponse)
}
