/*
 * Maps each list of country response items to CountryUiModel values, one per item and in the same
 * order. It uses the toCountryUiModel extension brought into scope by the supplied
 * RoamingViewModel, then passes the whole list downstream.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel

class CountryUiModelsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<CountryUiModel>>,
    private val viewModel: RoamingViewModel,
) : kotlinx.coroutines.flow.FlowCollector<List<RoamingCountryResponse.ItemResponse>> {
    override suspend fun emit(value: List<RoamingCountryResponse.ItemResponse>) {
        downstream.emit(value.map { item ->
            with(viewModel) { item.toCountryUiModel() }
        })
    }
}
