/*
 * Does no mapping until collect is called. Each collection then routes the source's lists through
 * a fresh CountryUiModelsCollector bound to the same view model, and it finishes when the source
 * flow finishes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import kotlinx.coroutines.flow.Flow

/** Maps country response items to CountryUiModel on collection. */
class CountryUiModelsFlow(
    private val source: Flow<List<RoamingCountryResponse.ItemResponse>>,
    private val viewModel: RoamingViewModel,
) : Flow<List<CountryUiModel>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<CountryUiModel>>) {
        source.collect(CountryUiModelsCollector(collector, viewModel))
    }
}
