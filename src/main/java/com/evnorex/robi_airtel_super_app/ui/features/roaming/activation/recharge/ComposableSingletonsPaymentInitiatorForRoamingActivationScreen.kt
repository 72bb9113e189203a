/*
 * Holds two composable lambdas for the roaming payment initiator screen. The first draws a
 * transparent 24 dp ColoredSpacer and passes its Boolean argument straight through. The second is
 * a navigation destination body: it reads the typed route from the back stack entry and hands the
 * route's minimum amount, unit and email to PaymentInitiatorForRoamingActivationScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

@Suppress("MaximumLineLength", "MaxLineLength")
internal object ComposableSingletonsPaymentInitiatorForRoamingActivationScreenKt {
  internal val lambda1: @Composable (Boolean) -> Unit = @Composable { it: Boolean -> ColoredSpacer(24.dp, it, Color.Transparent) }
  internal val lambda5: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = @Composable { it: AnimatedContentScope, entry: NavBackStackEntry ->
    // Decodes the route from the back stack entry; fails if its arguments are missing.
    entry.toRoute<RoamingRoute.PaymentInitiatorForRoamingActivationRoute>()
    // The screen gets its fields from this from(entry) result, not from the toRoute call above.
    val typedRoute = RoamingRoute.PaymentInitiatorForRoamingActivationRoute.from(entry)
    // The view model is the screen default.
    PaymentInitiatorForRoamingActivationScreen(typedRoute.minimumPayableAmount, typedRoute.payableUnit, typedRoute.email) }
}
