/*
 * Holds two shared composable lambdas for the payment method landing destination: one draws its
 * top bar, and the other renders the screen when navigation shows this route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

internal object ComposableSingletons {
    internal object PaymentMethodLandingScreenKt {
        /**
         * The title comes from the payment_method string resource, so it follows the current
         * locale, and the background comes from the brand TopAppBars painter.
         */
        val topAppBarLambda: @Composable () -> Unit = @Composable {
            TopAppBar(
                title = stringResource(R.string.payment_method),
                backgroundPainter =TopAppBars.backgroundPainter()
            )
        }

        /**
         * Receives this destination's back stack entry; toRoute decodes its arguments into a
         * PaymentMethodLandingRoute before PaymentMethodLandingScreen is composed.
         */
        val routeContentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { backStackEntry ->
            val route = backStackEntry.toRoute<SettingsRoute.PaymentMethodLandingRoute>()
            PaymentMethodLandingScreen()
        }
    }
}
