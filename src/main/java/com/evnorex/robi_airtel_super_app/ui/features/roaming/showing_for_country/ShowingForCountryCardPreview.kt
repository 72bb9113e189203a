/*
 * Renders CountryCard in a Compose preview with four sample countries, BDT as the selected
 * currency and callbacks that do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency

@Composable
@Preview
private fun ShowingForCountryCardPreview() {

    // Each sample country has only a name and an Images object built from four nulls, so no image
    // sources are supplied.
    val countries = listOf(
        RoamingCountryResponse.ItemResponse(images = Images(null, null, null, null), name = "Russia"),
        RoamingCountryResponse.ItemResponse(images = Images(null, null, null, null), name = "Chine"),
        RoamingCountryResponse.ItemResponse(images = Images(null, null, null, null), name = "South Korea"),
        RoamingCountryResponse.ItemResponse(images = Images(null, null, null, null), name = "Iran")
    )

    val currencies = listOf("BDT", "USD")

    // remember keeps the same state object across recompositions of the preview, and its value is
    // read once for the selected-currency argument.
    val selectedCurrency = remember {
        mutableStateOf(Currency.BDT)
    }

    // The arguments are positional, so their order must match CountryCard's parameter list;
    // Currency.entries supplies every enum constant as the list of choices.
    CountryCard(
        Modifier.fillMaxWidth(),
        countries,
        selectedCurrency.value,
        Currency.entries.toList(),
        { countries -> },
        { },
        false,
        { },
        { },
    )
}
