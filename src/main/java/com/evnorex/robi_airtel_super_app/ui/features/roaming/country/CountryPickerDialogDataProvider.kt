/*
 * Feeds Compose previews one CountryPickerPreviewDataModel with no country list, no selection and
 * multi-select off, so previews render only that single-select case.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class CountryPickerDialogDataProvider: PreviewParameterProvider<CountryPickerPreviewDataModel> {
    override val values: Sequence<CountryPickerPreviewDataModel>
        get() = sequenceOf(
            CountryPickerPreviewDataModel(
                countryList = null,
                selectedCountries = null,
                multiSelect = false
            )
        )
}
