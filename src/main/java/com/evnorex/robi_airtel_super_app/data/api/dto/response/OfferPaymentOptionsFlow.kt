/*
 * Decorates an upstream payment-option flow so each collection goes through
 * OfferPaymentOptionsCollector, filtering every emitted list by the offer's allowed purchase
 * options.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OfferPaymentOptionsFlow(
    private val flow: Flow<List<PaymentOption>>,
    private val offer: Offer
) : Flow<List<PaymentOption>> {
    override suspend fun collect(collector: FlowCollector<List<PaymentOption>>) {
        // Each collect call starts the upstream again.
        flow.collect(OfferPaymentOptionsCollector(collector, offer))
    }
}
