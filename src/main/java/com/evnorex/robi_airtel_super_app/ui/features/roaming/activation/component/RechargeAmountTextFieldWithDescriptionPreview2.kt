/*
 * Renders RechargeAmountTextFieldWithDescription in the Compose preview with fixed sample values
 * and a focus callback that does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewRechargeAmountTextFieldWithDescription() {
    // Only the isPrepaid = false case is previewed, and amount and minimumAmount are given the
    // same value.
    RechargeAmountTextFieldWithDescription(
        isPrepaid = false,
        unit = "$",
        amount = "123",
        minimumAmount = "123",
        onFocusedEvent = {}
    )
}
