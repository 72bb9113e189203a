/*
 * Shows a sort chip for an optional sort option. It feeds the chip the current offer's price-order
 * flag from the view model and a click handler bound to that view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel

import kotlinx.coroutines.flow.map

class BuildSortComposables2(private val sort: NonSubTabTypes.Sort?, private val viewModel: OffersViewModel) {
    @Composable
    operator fun invoke() {
        sort?.let { sorting ->
            val rad = remember { viewModel.currentOfferFlow.map { it?.sortByPriceAsc }}
            // Starts as null before the first emission, which the chip draws as the neutral,
            // unrotated icon.
            val isAscFlow = rad.collectAsStateWithLifecycle(null)
            OfferSortComponent(
                text = sorting.name.orEmpty(),
                isAscState = isAscFlow,
                data = sorting,
                onTabSelected = remember(viewModel){ OffersSelectionHandler(viewModel, 0) }
            )
        }
    }
}
