package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel

class CountrySelectionHandler(
    val multiSelect: Boolean,
    val selectedCountries: SnapshotStateList<CountryUiModel>,
    val onCountryClick: (CountryUiModel) -> Unit
    ) : Function1<CountryUiModel, Unit> {
    /**
     * In multi-select mode, a click removes the country if already selected, else adds it. In
     * single-select mode the click is forwarded and the selection is left unchanged.
     */
    override fun invoke(p1: CountryUiModel) {
        if (multiSelect) {
            if (!selectedCountries.remove(p1)) selectedCountries.add(p1)
        } else {
            onCountryClick(p1)
        }
    }
}
