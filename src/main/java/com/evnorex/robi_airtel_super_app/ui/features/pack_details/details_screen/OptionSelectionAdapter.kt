/*
 * Wraps selection callbacks in new lambdas that pass the chosen buying-for type or payment option
 * straight through, adding no logic of their own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

fun onSelectBuying(onSelect: (BuyingForType) -> Unit): (BuyingForType) -> Unit = { selectedType ->
    onSelect(selectedType)
}

fun forwardPaymentSelection(onSelect: (PaymentOption) -> Unit): (PaymentOption) -> Unit = { spOption ->
    onSelect(spOption)
}
