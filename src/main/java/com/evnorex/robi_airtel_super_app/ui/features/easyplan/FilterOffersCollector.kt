package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.FlowCollector

internal class FilterOffersCollector(
    private val downstream: FlowCollector<List<EasyPlanOfferUiModel>>,
    private val excludedHashes: HashSet<Int>,
) : FlowCollector<List<EasyPlanOfferUiModel>> {
    override suspend fun emit(value: List<EasyPlanOfferUiModel>) {
        // Offers are matched only by the offer's hash code, so any offer whose hash is excluded is
        // dropped, whatever its activation flag.
        downstream.emit(value.filter { it.offer.hashCode() !in excludedHashes })
    }
}
