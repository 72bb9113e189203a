/*
 * Pushes the user's chosen payment option into the view model's selectedPaymentOption flow.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

suspend fun PackDetailsViewModel.emitPaymentOption(
    option: PaymentOption
) {
    selectedPaymentOption.emit(option)
}
