/*
 * Provides the prebuilt composable lambdas for two payment-initiator navigation destinations. Each
 * destination has a navigation icon, which draws a 16.dp TopAppBarDivider with a transparent
 * color, and a content lambda. The content lambda decodes the back-stack entry into a
 * PaymentInitiatorRoute and passes its amount to the screen. The V2 destination differs only in
 * its content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingGuardedScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.amount.PaymentInitiatorScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

internal object ComposableSingletons {
    internal object PaymentInitiatorScreenKt {
        val navigationIconLambda: @Composable (Boolean) -> Unit = { isOnDarkness ->
            TopAppBarDivider(16.dp, isOnDarkness, Color.Transparent)
        }

        /**
         * The amount comes from the typed route, so this destination must be navigated to with a
         * PaymentInitiatorRoute.
         */
        val contentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
            val route = backStackEntry.toRoute<RoamingRoute.PaymentInitiatorRoute>()
            PaymentInitiatorScreen(route.amount)
        }
    }

    internal object PaymentInitiatorScreenV2Kt {
        val navigationIconLambda: @Composable (Boolean) -> Unit = { isOnDarkness ->
            TopAppBarDivider(16.dp, isOnDarkness, Color.Transparent)
        }

        /**
         * Both variants decode the same PaymentInitiatorRoute type, so either destination takes
         * the same amount argument.
         */
        val contentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
            val route = backStackEntry.toRoute<RoamingRoute.PaymentInitiatorRoute>()
            RoamingGuardedScreen {
                // Unlike the first variant, this screen is wrapped in RoamingGuardedScreen, so the
                // country and passport steps come first.
                PaymentInitiatorScreenV2(route.amount)
            }
        }
    }
}
