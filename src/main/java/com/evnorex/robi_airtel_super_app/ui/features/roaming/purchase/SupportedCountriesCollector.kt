/*
 * Maps each offer, null included, to its supported countries by calling the view model's
 * supportedCountriesUseCase, then emits that list. The call runs in the collecting coroutine
 * before the next value is taken.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.SupportedCountry

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class SupportedCountriesCollector<T>(
    private val downstream: FlowCollector<ImmutableList<SupportedCountry>>,
    private val viewModel: RoamingPackDetailsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(viewModel.supportedCountriesUseCase(value as Offer?))
    }
}
