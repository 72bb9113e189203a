/*
 * Forwards each offer's id downstream. It skips null offers and offers without an id, so
 * downstream may receive fewer values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import kotlinx.coroutines.flow.FlowCollector

internal class OfferIdCollector<T>(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Offer?)?.id?.apply { downstream.emit(this) }
    }
}
