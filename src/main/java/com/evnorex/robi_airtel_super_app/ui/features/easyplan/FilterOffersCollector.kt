package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.FlowCollector

internal class FilterOffersCollector(
    private val downstream: FlowCollector<List<EasyPlanOfferUiModel>>,
    private val excludedHashes: HashSet<Int>,
) : FlowCollector<List<EasyPlanOfferUiModel>> {
    override suspend fun emit(value: List<EasyPlanOfferUiModel>) {
        // Offers are matched only by hash code, so any offer whose hash is excluded is dropped,
        // whatever its other fields.
        downstream.emit(value.filter { it.hashCode() !in excludedHashes })
    }
}
