/*
 * Wraps a flow of optional offers into a flow of free-or-not flags; each collect starts a fresh
 * collection of the source through FreeOfferCollector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FreeOfferFlow(private val sourceFlow: Flow<Offer?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(FreeOfferCollector<Nothing>(collector))
    }
}
