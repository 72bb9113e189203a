/*
 * Filters each response's items against a non-null filter list and sends the matches downstream; a
 * null response or a null items list emits nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import kotlinx.coroutines.flow.FlowCollector

class CountryItemsCollector(
    private val downstream: FlowCollector<List<RoamingCountryResponse.ItemResponse>>,
    private val countryEnumFilter: List<String?>
) : FlowCollector<RoamingCountryResponse?> {
    override suspend fun emit(response: RoamingCountryResponse?) {
        val enumSet = countryEnumFilter.toHashSet()
        val filtered = response?.items?.mapNotNull { item ->
            item?.takeIf { enumSet.contains(item.enum) }
        }
        filtered?.let {
            downstream.emit(it)
        }
    }
}
