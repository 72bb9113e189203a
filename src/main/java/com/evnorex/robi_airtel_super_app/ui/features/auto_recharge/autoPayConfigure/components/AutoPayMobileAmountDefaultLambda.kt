/*
 * Composes the mobile-and-amount input with fixed field values and no-op callbacks, passing
 * neither error, so both take the input's declared defaults.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

internal class AutoPayMobileAmountDefaultLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The empty callbacks discard any typing, contact pick or amount change.
        AutoPayMobileAmountInput(
            configureType = "01700000000",
            mobileValue = TextFieldValue(
                text = "79",
            ),
            onMobileFieldValueChange = {
            },
            onMobileChange = {
            },
            onPickContact = {
            },
            onAmountChange = {
            },
        )
    }
}
