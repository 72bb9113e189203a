/*
 * Flow of supported-country lists derived from an offer flow. Collecting it collects upstream once
 * through SupportedCountriesCollector with the shared view model. Each emitted offer, null
 * included, yields one list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.SupportedCountry

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SupportedCountriesFlow(
    private val upstream: Flow<Offer?>,
    private val viewModel: RoamingPackDetailsViewModel,
) : Flow<ImmutableList<SupportedCountry>> {
    override suspend fun collect(collector: FlowCollector<ImmutableList<SupportedCountry>>) {
        upstream.collect(SupportedCountriesCollector(collector, viewModel))
    }
}
