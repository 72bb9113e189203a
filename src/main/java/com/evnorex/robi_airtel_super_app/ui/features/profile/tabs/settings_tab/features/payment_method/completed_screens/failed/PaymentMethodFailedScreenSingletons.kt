/*
 * Holds the composable lambdas for the failed-payment destination as object properties, so each is
 * created once and shared. screenLambda has the shape of a navigation destination body: it reads
 * the optional invoiceId from the back stack entry and passes it to PaymentMethodFailedScreen.
 * That screen's Scaffold then uses topBarLambda as its top bar.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.failed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal object PaymentMethodFailedScreenSingletons {
    val topBarLambda: @Composable () -> Unit =
        @Composable {
            TopAppBar(
                title = stringResource(R.string.payment_failed),
            )
        }

    val screenLambda:
        @Composable
        AnimatedContentScope.(
            NavBackStackEntry,
        ) -> Unit = @Composable {
            // This is null when the entry has no arguments bundle or no invoiceId key. The screen
            // takes a nullable value, so no default is substituted.
            val invoiceId = it.arguments?.getString("invoiceId")
            PaymentMethodFailedScreen(
                modifier = Modifier.Companion.fillMaxSize(),
                invoiceId = invoiceId,
            )
        }
}
