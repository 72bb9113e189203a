/*
 * Forwards one Boolean per incoming offer, saying whether that offer counts as free.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import kotlinx.coroutines.flow.FlowCollector

class FreeOfferCollector<T>(private val downstreamCollector: FlowCollector<Boolean>) :
    FlowCollector<Offer?> {
    override suspend fun emit(value: Offer?) {
        // A null offer, price or total counts as free, as does a total of exactly 0f.
        downstreamCollector.emit(value?.price?.totalPrice == null || value.price?.totalPrice == 0f)
    }
}
