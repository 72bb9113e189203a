/*
 * Flow of offer ids over an offer flow. Each collect starts one upstream collection through
 * OfferIdCollector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OfferIdFlow(
    private val upstream: Flow<Offer?>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(OfferIdCollector(collector))
    }
}
