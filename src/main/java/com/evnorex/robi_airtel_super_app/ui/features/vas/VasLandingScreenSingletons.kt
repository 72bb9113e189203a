/*
 * Holds top-level composable lambdas for the VAS landing screen: a balance section, a top app bar
 * that uses it as its actions slot, and a navigation destination body. As top-level vals, each is
 * created once and the same instance is reused on every composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

// Extracted composable lambdas
val balanceChipLambda: @Composable () -> Unit = {
    BalanceSection()
}

/**
 * The painter is fetched inside the lambda because it is a composable call and needs a
 * composition.
 */
val topAppBarLambda: @Composable () -> Unit = {
    val painter = TopAppBars.backgroundPainter()

    TopAppBar(
        modifier = Modifier,
        title = stringResource(R.string.vas_landing_title),
        backgroundPainter = painter,
        actions = balanceChipLambda
    )
}

/**
 * Has the content signature of an animated navigation destination and decodes the back-stack entry
 * as VasLandingRoute.
 */
val vasLandingRouteLambda: @Composable AnimatedContentScope.(
    NavBackStackEntry
) -> Unit = { entry ->
    val route = entry.toRoute<VasRoute.VasLandingRoute>()

    VasLandingScreen()
}
