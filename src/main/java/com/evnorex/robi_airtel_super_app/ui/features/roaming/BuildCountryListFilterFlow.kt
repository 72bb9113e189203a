/*
 * Builds a cold flow that runs each response from the source through CountryListFromEnumCollector,
 * starting to collect the source only once the returned flow is collected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getCountryListFiltered(source: Flow<RoamingCountryResponse?>, countryEnumFilter: List<String?>?) =
    flow<List<RoamingCountryResponse.ItemResponse>> {
        source.collect(CountryListFromEnumCollector(this, countryEnumFilter))
    }
