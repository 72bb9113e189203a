/*
 * Defaults the payment selection to the first option in a list.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

/**
 * An empty list emits null, so observers see no selection.
 */
suspend fun PackDetailsViewModel.handleFirstPaymentOption(
    options: List<PaymentOption>
) {
    // Set the first option as selected
    selectedPaymentOption.emit(options.firstOrNull())
}
