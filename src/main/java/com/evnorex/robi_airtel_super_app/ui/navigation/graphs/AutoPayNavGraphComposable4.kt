/*
 * Opens the same configure screen as the plain configure destination, but fills it from
 * AutoPayConfigureWithDataRoute. The route is decoded from the back-stack entry and its
 * autoPayItem is passed straight through, with isMonthlyRecharge fixed to true. No other field of
 * the route is used here.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

internal object AutoPayNavGraphComposable4 {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val routeData: AutoPayRoute.AutoPayConfigureWithDataRoute = AutoPayRoute.AutoPayConfigureWithDataRoute.from(it)
        AutoPayConfigureLandingScreen(
            modifier = Modifier.fillMaxSize(),
            autoPayItem = routeData.autoPayItem,
            isMonthlyRecharge = true
        )
    }
}
