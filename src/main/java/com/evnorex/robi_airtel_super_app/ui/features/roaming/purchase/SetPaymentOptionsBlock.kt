/*
 * Emits the given payment option as the view model's current selection.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

suspend fun RoamingPackDetailsViewModel.setPaymentOptionsBlock(paymentOption: PaymentOption) {
    mutableSelectedPaymentOption.emit(paymentOption)
}
