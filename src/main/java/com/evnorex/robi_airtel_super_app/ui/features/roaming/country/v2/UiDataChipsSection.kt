package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountryChipFlowRow
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse

/**
 * Renders `uiData.popularCountries` as FlowRow chips — used in the
 * "Popular countries" section.
 */
internal fun UiDataChipsSection(
    uiData: CountryPickerUIData,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    CountryChipFlowRow(
        modifier = Modifier.fillMaxWidth(),
        countries = uiData.popularCountries,
        showFlags = false,
        onCountrySelected = onCountrySelected,
    )
}
