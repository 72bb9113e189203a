/*
 * Returns a copy of the picker data whose selectedCountries holds the given list turned into an
 * immutable list, with the other fields unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerUIData
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList

fun CountryPickerUIData.withSelection(list: List<CountryUiModel>): CountryPickerUIData {
    return this.copy(selectedCountries = list.toImmutableList())
}
