/*
 * Renders the migration recharge result destination by guarding the entry, reading it as a
 * MigrationRechargeDestinationRoute and passing its success flag and invoice id to
 * MigrationRechargeCompleteScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationRechargeCompleteScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute

/**
 * A null invoiceId reaches the screen as an empty string, so the screen is always given a non-null
 * id.
 */
internal val migrationRechargeCompleteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    PrivateRouteGuard<MigrationRoute.MigrationRechargeDestinationRoute>(backStackEntry)
    val route = RouteMapper.from<MigrationRoute.MigrationRechargeDestinationRoute>(backStackEntry)
    MigrationRechargeCompleteScreen(route.isSuccess, route.invoiceId ?: "")
}
