/*
 * Composes the mobile-and-amount input with fixed field values and no-op callbacks, setting only
 * the amount error and leaving the mobile error at the input's declared default.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

internal class AutoPayMobileAmountAmountErrorLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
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
            amountError = "Amount Error",
        )
    }
}
