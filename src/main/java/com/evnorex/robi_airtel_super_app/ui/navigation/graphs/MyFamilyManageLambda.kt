/*
 * Opens the family landing screen on its "manage" tab, whatever the back-stack entry holds.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.MyFamilyLandingScreen

/**
 * Neither PrivateRouteGuard nor a route mapper is called here.
 */
internal val myFamilyManageLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MyFamilyLandingScreen(
        "manage",
    )
}
