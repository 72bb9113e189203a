package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse

/**
 * Sticky header rendered via `LazyListScope.stickyHeader` — a titled
 * section showing the number of [countries] above their chips.
 */
internal fun CountryStickyHeader(
    countries: State<List<ItemResponse>>,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        modifier =
        Modifier
            .background(primaryColor(), RectangleShape)
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
        content = { ->
            TitledSection(
                title =
                stringResource(
                    R.string.select_country,
                    countries.value.size,
                ),
                modifier = Modifier.fillMaxWidth(),
                content = CountryChipsSection(countries, onCountrySelected),
            )
        },
    )
}
