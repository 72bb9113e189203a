/*
 * Bundles the country list, current selection and selection mode that one country picker preview
 * renders with.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel

data class CountryPickerPreviewDataModel(
    val countryList: List<CountryUiModel>?,
    val selectedCountries: List<CountryUiModel>?,
    val multiSelect: Boolean,
)
