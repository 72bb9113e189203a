/*
 * Renders CountryAndCurrencySelectionCard in the IDE preview with hard-coded sample data and empty
 * callbacks, so the card can be viewed without loading roaming data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency

@Preview
@Composable
private fun CountryAndCurrencySelectionCardPreview() {
    // BDT is put in the list and also passed as the selected currency, so the selection matches an
    // entry in the list.
    val currency = Currency.BDT
    val currencies = arrayListOf<Currency>().apply {
        add(currency)
        add(Currency.USD)
    }
    val countries = arrayListOf<RoamingCountryResponse.ItemResponse>().apply {
        // The range 0..3 is inclusive, so the loop adds four default items.
        for (i in 0..3) {
            if (i % 2 == 0) {
                add(
                    RoamingCountryResponse.ItemResponse()
                )
            } else {
                add(
                    RoamingCountryResponse.ItemResponse()
                )
            }
        }
    }

    // The leading null and the last two lambdas are passed by position, so they bind to whatever
    // parameters hold those slots in the card's signature.
    CountryAndCurrencySelectionCard(
        null,
        countryList = countries,
        currencyList = currencies,
        selectedCurrency = currency,
        onSearch = {},
        onCountrySelected = {},
        {},
        {}
    )
}
