/*
 * Holds two private composable lambdas. One draws the top app bar. The other decodes a
 * PaymentInitiatorRoute from the navigation back-stack entry and shows PaymentInitiatorScreen with
 * that route's initial amount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.amount

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

private val topAppBarLambda: @Composable (Boolean) -> Unit = { showLogo ->
    TopAppBar()
}

/**
 * The back-stack entry's arguments must match PaymentInitiatorRoute's shape for toRoute to rebuild
 * it.
 */
private val paymentInitiatorRouteLambda: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    { backStackEntry ->
        val route: RoamingRoute.PaymentInitiatorRoute = backStackEntry.toRoute<RoamingRoute.PaymentInitiatorRoute>()

        PaymentInitiatorScreen(route.initialAmount)
    }
