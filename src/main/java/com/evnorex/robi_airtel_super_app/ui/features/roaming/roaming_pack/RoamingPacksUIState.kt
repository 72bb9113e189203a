/*
 * Holds the state of the roaming packs screen: the currency choices with the selected one (BDT by
 * default), the chosen countries, the pack offers and the remaining quota in BDT and in USD. Every
 * field has a default, so an empty constructor call gives a starting state, and the nullable lists
 * and quotas start as null rather than empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Quota
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency

data class RoamingPacksUIState(
    val currencies: List<Currency> = emptyList(),
    val selectedCurrency: Currency = Currency.BDT,
    val selectedCountryList: List<RoamingCountryResponse.ItemResponse?>? = null,
    val roamingPacks: List<Offer?>? = null,
    val remainingQuotaInBdt: Quota? = null,
    val remainingQuotaInUsd: Quota? = null,
)
