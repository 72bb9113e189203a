/*
 * Receives each roaming country response, keeps the non-null items whose enum code is in the
 * filter list, and sends the resulting list downstream.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import androidx.compose.ui.util.ListUtilsKt
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import kotlinx.coroutines.flow.FlowCollector

class CountryListFromEnumCollector(
    private val downstream: FlowCollector<List<RoamingCountryResponse.ItemResponse>>,
    private val countryEnumFilter: List<String?>?
) : FlowCollector<RoamingCountryResponse?> {
    override suspend fun emit(response: RoamingCountryResponse?) {
        // Null entries in the filter are dropped and the set is rebuilt on every emission, so a
        // filter of ["X", null] becomes {"X"}.
        val enumSet = countryEnumFilter?.filterNotNull()?.toHashSet()
        // No filter means no countries; a response without items emits nothing.
        val filtered = if (enumSet != null) {
            response?.items?.let { items ->
                val matching = ArrayList<RoamingCountryResponse.ItemResponse>(items.size)
                for (i in items.indices) {
                    val item = items[i]
                    if (item != null) {
                        val code = item.enum
                        // Items with a null enum never match, since nulls were already removed
                        // from the set.
                        if (code != null && enumSet.contains(code)) {
                            matching.add(item)
                        }
                    }
                }
                ListUtilsKt.a(matching)
            }
        } else {
            // This empty list is still emitted even when the response itself is null.
            emptyList()
        }
        filtered?.let {
            downstream.emit(it)
        }
    }
}
