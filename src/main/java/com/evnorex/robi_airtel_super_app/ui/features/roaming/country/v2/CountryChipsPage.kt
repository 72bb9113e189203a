package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountryChipFlowRow
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * Renders the country chips for the tab at the given page (indexed into
 * [getCountries]). Renders nothing if [uiData] has no bucket for that tab.
 */
internal fun CountryChipsPage(
    uiData: CountryPickerUIData,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val pageToCountry = getCountries()[page].second
    val countries: ImmutableList<ItemResponse>? = uiData.otherCountries[pageToCountry]
    if (countries != null) {
        // A tab whose key has no bucket in otherCountries renders an empty page instead of
        // failing, so the pager's page count can exceed the buckets present without crashing.
        CountryChipFlowRow(
            modifier = Modifier.fillMaxWidth(),
            countries = countries,
            showFlags = false,
            onCountrySelected = onCountrySelected,
        )
    }
}
