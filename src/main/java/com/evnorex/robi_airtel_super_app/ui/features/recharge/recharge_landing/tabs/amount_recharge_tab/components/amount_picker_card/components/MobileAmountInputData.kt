/*
 * Bundles the amount field's text and selection state with two boolean flags that both default to
 * false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.ui.text.input.TextFieldValue

data class MobileAmountInputData(
    val amount: TextFieldValue,
    val skipApiValidation: Boolean = false,
    val initial: Boolean = false

)
