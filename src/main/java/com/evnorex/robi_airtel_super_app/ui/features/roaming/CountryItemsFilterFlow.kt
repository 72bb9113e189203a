/*
 * Extension form that runs each upstream response through CountryItemsCollector, and collects
 * upstream only once the returned flow is collected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Flow<RoamingCountryResponse?>.getFilteredCountryItems(countryEnumFilter: List<String?>) =
    flow<List<RoamingCountryResponse.ItemResponse>> {
        this@getFilteredCountryItems.collect(CountryItemsCollector(this, countryEnumFilter))
    }
