/*
 * Turns each roaming country response into picker UI data. Non-null items go into an all-countries
 * bucket keyed '*' and into buckets 'a' to 'z' chosen by the lowercased first letter of the name,
 * and items flagged popular are gathered separately. A null response still emits, with every
 * bucket empty, no selection and a blank query.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerUIData
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList

class CountryPickerCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<CountryPickerUIData>
) : kotlinx.coroutines.flow.FlowCollector<RoamingCountryResponse?> {
    override suspend fun emit(value: RoamingCountryResponse?) {
        val items = value?.items
        val letterBuckets = HashMap<Char, ArrayList<RoamingCountryResponse.ItemResponse>>()
        for (c in 'a'..'z') letterBuckets[c] = ArrayList()
        letterBuckets['*'] = ArrayList(items?.filterNotNull() ?: emptyList())
        val popular = ArrayList<RoamingCountryResponse.ItemResponse>()
        items?.forEach { item ->
            if (item == null) return@forEach
            // A name starting with a digit or a letter outside a to z has no bucket, so that item
            // appears only under '*'. A null or empty name is skipped the same way.
            item.name?.firstOrNull()?.lowercaseChar()?.let { letterBuckets[it]?.add(item) }
            if (item.isPopular == true) popular.add(item)
        }
        val otherCountries = LinkedHashMap<Char, ImmutableList<RoamingCountryResponse.ItemResponse>>()
        // The LinkedHashMap keeps insertion order, so the groups come out as '*' first, then a
        // through z.
        listOf('*').plus(('a'..'z')).forEach { c ->
            otherCountries[c] = toImmutableList(letterBuckets[c] ?: emptyList())
        }
        downstream.emit(
            CountryPickerUIData(
                selectedCountries = toImmutableList(emptyList()),
                popularCountries = toImmutableList(popular),
                otherCountries = otherCountries,
                query = "",
                maxSelectionCount = value?.maxSelectionCount ?: 5,
            )
        )
    }
}
