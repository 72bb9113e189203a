/*
 * Wraps a downstream collector so each payment-option list is logged with the offer's purchase
 * options, then narrowed to the options the offer allows before being passed on.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.isOptionAllowed
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

class OfferPaymentOptionsCollector(
    private val collector: FlowCollector<List<PaymentOption>>,
    private val offer: Offer
) : FlowCollector<List<PaymentOption>> {
    override suspend fun emit(value: List<PaymentOption>) {
        logMessage(
            "PaymentOptions: ${value.joinToString()}; " +
                    "PackPurchaseOptions: ${offer.purchaseOptions}",
            "GetPaymentOptionsUseCase"
        )
        // Filtering keeps the original order; if nothing is allowed, an empty list is still
        // emitted.
        val filteredPaymentOptions = value.filter {
            offer.purchaseOptions.isOptionAllowed(it)
        }
        collector.emit(filteredPaymentOptions)
    }
}
