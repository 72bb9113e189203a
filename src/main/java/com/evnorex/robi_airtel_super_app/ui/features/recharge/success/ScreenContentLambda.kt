/*
 * Gives the navigation destination body for the recharge success screen. It reads the invoice ID,
 * payment method and PIN-less flag from the back stack entry's arguments. It registers in-app
 * browser back handling with the empty composable, then draws the screen at full size.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleInAppBrowserBack

@Suppress("ktlint")
internal object ScreenContentLambda {
    @get:JvmName("instance")
    val instance: @Composable (AnimatedContentScope.(navBackStackEntry: NavBackStackEntry) -> Unit) =
        { backStackEntry ->
            val invoiceId = backStackEntry.arguments?.getString("invoiceId")
            val paymentMethod = backStackEntry.arguments?.getString("paymentMethod")
            val pinLessSelected = backStackEntry.arguments?.getString("pinLessSelected")

            handleInAppBrowserBack(EmptyContentLambda.instance)
            RechargeSuccessScreen(
                modifier = Modifier.fillMaxSize(),
                invoiceId = invoiceId,
                paymentMethod = paymentMethod,
                pinLessSelected = pinLessSelected,
            )
        }
}
