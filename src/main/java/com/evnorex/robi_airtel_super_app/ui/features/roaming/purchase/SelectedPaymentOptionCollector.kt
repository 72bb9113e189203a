/*
 * Selects the first offered payment option by emitting it to the view model, or emits null when
 * the list is empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

class PaymentOptionsCollector(private val viewModel: RoamingPackDetailsViewModel) {
    suspend operator fun invoke(it: List<PaymentOption>) {
        viewModel.mutableSelectedPaymentOption.emit(it.firstOrNull())
    }
}
