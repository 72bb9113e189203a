/*
 * Builds the body of the payment-method success destination by reading the invoice id from the
 * back-stack entry and passing it to a full-size success screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

internal object SuccessScreenLambda {
    /**
     * A missing bundle or key gives null, which orEmpty turns into an empty string before the
     * screen receives it.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        // The invoice id arrives as an optional navigation argument.
        val invoiceId: String? = entry.arguments?.getString("invoiceId")
        PaymentMethodSuccessScreen(
            modifier = Modifier.fillMaxSize(),
            invoiceId = invoiceId.orEmpty(),
        )
    }
}
