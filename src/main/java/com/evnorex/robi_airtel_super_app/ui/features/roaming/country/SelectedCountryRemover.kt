/*
 * Removes the given country from the shared selectedCountries state; removing a country not in the
 * list leaves the list unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel

class SelectedCountryRemover(
    val selectedCountries: SnapshotStateList<CountryUiModel>,
    ) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        selectedCountries.remove(p1 as CountryUiModel)
    }
}
