package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches the offers and maps every plan score (from the slider values) to offer UI models on the
 * IO dispatcher.
 */
internal class EasyPlanPackagesLoader(
    private val viewModel: EasyPlanViewModel,
) {
    suspend fun load(): Flow<List<EasyPlanOfferUiModel>> {
        // Offers are fetched once, before the flow is built. A null result becomes an empty list,
        // so every emission is empty.
        val offers = viewModel.cachedDataFetcher.fetchData(false) ?: emptyList()
        return OfferPackagesFlow(
            upstream = ScoreFlow(viewModel.sliderState.slider, viewModel),
            offers = offers,
        ).flowOn(Dispatchers.IO)
    }
}
