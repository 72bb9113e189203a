package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Drops offers whose hash code is in [excludedHashes] from each emitted list. */
internal class FilterOffersFlow(
    private val upstream: Flow<List<EasyPlanOfferUiModel>>,
    private val excludedHashes: HashSet<Int>,
) : Flow<List<EasyPlanOfferUiModel>> {
    /**
     * The excluded set is stored by reference and checked on each emission, so later changes to it
     * affect lists emitted afterward.
     */
    override suspend fun collect(collector: FlowCollector<List<EasyPlanOfferUiModel>>) =
        upstream.collect(FilterOffersCollector(collector, excludedHashes))
}
