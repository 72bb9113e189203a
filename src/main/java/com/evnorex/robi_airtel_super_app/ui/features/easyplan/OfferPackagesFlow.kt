package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted value to offer UI models, marking the offers whose pack id equals the value. */
internal class OfferPackagesFlow(
    private val upstream: Flow<Double?>,
    private val offers: List<Offer>,
) : Flow<List<EasyPlanOfferUiModel>> {
    /**
     * The offer list is fixed at construction, and each upstream value re-maps all of it into a
     * new list of the same length.
     */
    override suspend fun collect(collector: FlowCollector<List<EasyPlanOfferUiModel>>) =
        upstream.collect(OfferMappingCollector(collector, offers))
}
