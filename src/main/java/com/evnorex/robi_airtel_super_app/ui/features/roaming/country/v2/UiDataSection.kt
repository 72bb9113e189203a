package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse

/**
 * "Popular countries" section rendered via `LazyListScope.item`.
 */
internal fun UiDataSection(
    uiData: CountryPickerUIData,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    TitledSection(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.popular_countries),
        content = UiDataChipsSection(uiData, onCountrySelected),
    )
}
