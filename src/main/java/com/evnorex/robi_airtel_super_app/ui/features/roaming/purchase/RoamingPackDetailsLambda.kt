/*
 * Supplies the composable content for the roaming pack details destination. One lambda draws the
 * top bar. The other reads the route from the back stack entry, settles on a pack code, and shows
 * the details screen inside RoamingGuardedScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingGuardedScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

internal val topAppBarLambda: @Composable () -> Unit = {
    TopAppBar(
        modifier = Modifier.padding(bottom = 11.dp),
        title = stringResource(id = R.string.pack_details),
        backgroundPainter = TopAppBars.backgroundPainter(),
    )
}

/**
 * The id fallback ends with the pack's id as a string, so with no bundle "id", a null route id and
 * a pack id of 42, packCode is "42". If all three are missing, it is null.
 */
internal val packDetailsLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, backStackEntry ->
    backStackEntry.toRoute<RoamingRoute.RoamingPackDetailsRoute>()
    val packDetailsRoute = RoamingRoute.RoamingPackDetailsRoute.from(backStackEntry)
    val pack = packDetailsRoute.pack
    // Prefer nav bundle arguments, with route and pack as fallbacks.
    val packId = backStackEntry.arguments?.getString("id")
        ?: packDetailsRoute.id
        ?: pack?.id?.toString()

    RoamingGuardedScreen {
        // Both offer and packCode may reach the screen as null.
        RoamingPackDetailsScreen(
            offer = pack,
            packCode = packId,
        )
    }
}
