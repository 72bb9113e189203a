/*
 * Renders the family detail destination by guarding the entry and passing the route's
 * isCreatingNewFamily flag and message to MyFamilyDetailScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.MyFamilyDetailScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

/**
 * The route comes from MyFamilyDetailRoute's own from function rather than from RouteMapper, which
 * the other guarded lambdas use.
 */
internal val myFamilyDetailLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    PrivateRouteGuard<MyFamilyRoute.MyFamilyDetailRoute>(entry)
    val route = MyFamilyRoute.MyFamilyDetailRoute.from(entry)
    MyFamilyDetailScreen(
        route.isCreatingNewFamily,
        route.message,
    )
}
