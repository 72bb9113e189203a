/*
 * Renders the family landing destination: the entry passes through PrivateRouteGuard, then the tab
 * to open is taken from the mapped MyFamilyLandingRoute.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.MyFamilyLandingScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

/**
 * The buy, manage and share lambdas call the same screen with a fixed tab string instead of a
 * value read from the route.
 */
internal val myFamilyLandingLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    PrivateRouteGuard<MyFamilyRoute.MyFamilyLandingRoute>(entry)
    val route = RouteMapper.from<MyFamilyRoute.MyFamilyLandingRoute>(entry)
    MyFamilyLandingScreen(
        route.tab,
    )
}
