/*
 * Groups the state the country picker shows: chosen, popular and remaining countries, the user's
 * name and the selection cap.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.runtime.Stable
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * otherCountries is a LinkedHashMap, so its groups come out in insertion order.
 */
@Stable
data class CountryPickerUIData(
    val selectedCountries: ImmutableList<CountryUiModel>,
    val popularCountries: ImmutableList<CountryUiModel>,
    val otherCountries: LinkedHashMap<String, List<CountryUiModel>>,
    val userName: String?,
    val maxSelectionCount: Int
)
