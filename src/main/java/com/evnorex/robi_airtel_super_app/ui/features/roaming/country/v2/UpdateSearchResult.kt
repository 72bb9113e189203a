/*
 * Filters the '*' group of other countries by the current search text on Dispatchers.Default and
 * writes the matches, or null, into searchResultState.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateSearchResult(
    countryPickerUIData: CountryPickerUIData,
    searchQueryState: MutableState<TextFieldValue>,
    searchResultState: MutableState<ImmutableList<RoamingCountryResponse.ItemResponse>?>,
) {
    val result: ImmutableList<RoamingCountryResponse.ItemResponse>? = withContext(Dispatchers.Default) {
        val query = searchQueryState.value.text
        // An empty query gives null rather than an empty list, and a missing '*' entry also gives
        // null.
        if (query.isEmpty()) return@withContext null

        countryPickerUIData.otherCountries['*']
            ?.value
            ?.filter { resp -> resp.name?.contains(query) == true }
            ?.toImmutableList()
    }
    searchResultState.value = result
}
