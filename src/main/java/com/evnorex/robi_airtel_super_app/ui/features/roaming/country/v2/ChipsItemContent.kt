/*
 * Shows a popular-countries chip section that expands and collapses inside a column as
 * visibleState changes. Both the visibility flag and the chip list are read from state during
 * composition, so a change to either recomposes the section. Chip clicks go straight to
 * onChipClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountryChipFlowRow
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList

class ChipsItemContent(
    private val columnScope: ColumnScope,
    private val visibleState: State<Boolean>,
    private val onChipClick: (RoamingCountryResponse.ItemResponse) -> Unit,
    private val chipsState: MutableState<ImmutableList<RoamingCountryResponse.ItemResponse>?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, modifier: Composer?, changed: Int) {

        // Running inside the column scope selects the ColumnScope overload of AnimatedVisibility,
        // whose default animation expands and shrinks vertically.
        with(columnScope) {
            AnimatedVisibility(
                visible = visibleState.value
            ) {
                TitledSection(
                    title = stringResource(R.string.popular_countries),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    CountryChipFlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        chipList = chipsState.value ?: emptyList<RoamingCountryResponse.ItemResponse>().toImmutableList(),
                        onChipClick = onChipClick
                    )
                }
            }
        }
    }
}
