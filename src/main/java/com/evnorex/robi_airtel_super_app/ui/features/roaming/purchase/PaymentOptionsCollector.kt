/*
 * Wraps a downstream collector so that each list of payment options it receives is narrowed to
 * those the offer permits before it is forwarded.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.isOptionAllowed
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

class PaymentOptionsCollector(
    private val collector: FlowCollector<List<PaymentOption>>,
    private val offer: Offer,
) : FlowCollector<List<PaymentOption>> {
    // Passes on only the payment options the offer's purchase options allow
    override suspend fun emit(value: List<PaymentOption>) {
        // The order of the options is kept, and an empty result is still emitted.
        collector.emit(value.filter { offer.purchaseOptions.isOptionAllowed(it) })
    }
}
