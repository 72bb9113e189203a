package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountryChipFlowRow
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * Renders the full list of countries as FlowRow chips — used in the
 * sticky-header section.
 */
internal fun CountryChipsSection(
    countries: State<List<ItemResponse>>,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    CountryChipFlowRow(
        modifier = Modifier.fillMaxWidth(),
        countries = ImmutableList(countries.value),
        showFlags = true,
        onCountrySelected = onCountrySelected,
    )
}
