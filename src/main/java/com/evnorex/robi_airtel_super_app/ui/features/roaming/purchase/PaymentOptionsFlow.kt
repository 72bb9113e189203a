/*
 * Wraps a payment-options flow so that every list it emits passes through a
 * PaymentOptionsCollector tied to the offer before reaching the downstream collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentOptionsFlow(
    private val upstream: Flow<List<PaymentOption>>,
    private val offer: Offer,
) : Flow<List<PaymentOption>> {
    override suspend fun collect(collector: FlowCollector<List<PaymentOption>>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(PaymentOptionsCollector(collector, offer))
    }
}
