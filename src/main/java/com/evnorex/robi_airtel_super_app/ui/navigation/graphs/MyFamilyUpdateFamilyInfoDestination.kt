/*
 * Destination for the family-info update route: it decodes the entry, runs PrivateRouteGuard, then
 * opens MyFamilyEditScreen with values from UpdateFamilyInfoRouteRoute.from.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.MyFamilyEditScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

/**
 * Only name and url reach the edit screen, by position, so their order must match
 * MyFamilyEditScreen's parameters.
 */
internal val MyFamilyUpdateFamilyInfoDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val item = entry.toRoute<MyFamilyRoute.UpdateFamilyInfoRouteRoute>()
    PrivateRouteGuard()
    val data = MyFamilyRoute.UpdateFamilyInfoRouteRoute.from(entry)
    MyFamilyEditScreen(
        data.name,
        data.url
    )
}
