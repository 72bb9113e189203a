/*
 * Renders the migration success destination: the entry goes through PrivateRouteGuard, then the
 * data of its MigrationSuccessRoute is passed whole to MigrationSuccessScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationSuccessScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute

/**
 * The route is mapped with the same type the guard was given, and only its data field is kept.
 */
internal val migrationSuccessLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    PrivateRouteGuard<MigrationRoute.MigrationSuccessRoute>(entry)
    val data = RouteMapper.from<MigrationRoute.MigrationSuccessRoute>(entry).data
    MigrationSuccessScreen(data)
}
