/*
 * Composes the mobile-and-amount input with fixed field values and no-op callbacks, setting both
 * the mobile error and the amount error so both error arguments are non-null at once.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

internal class AutoPayMobileAmountBothErrorsLambda : @Composable () -> Unit {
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
            mobileError = "Mobile Error",
            amountError = "Amount Error",
        )
    }
}
