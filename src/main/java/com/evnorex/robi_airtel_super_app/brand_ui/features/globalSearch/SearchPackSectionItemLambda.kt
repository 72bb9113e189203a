/*
 * Renders one offer cell of a search results lazy grid, chosen by index. The item is wrapped in a
 * box with 16dp bottom padding and drawn by OffersItemComposable. Its click handler is built by
 * commonOfferItemClickListener with OfferItemClickListener as the pre-trigger. As a result, a
 * click first adds the offer to recent searches through the view model.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.globalSearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersItemComposable
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.commonOfferItemClickListener

class SearchPackSectionItemLambda<T>(
    private val items: List<T>,
    private val viewModel: SearchViewModel?,
    private val searchText: String
) {
    @Composable
    operator fun invoke(
        p1: LazyGridItemScope,
        p2: Int
    ) {
        // Every element must be an Offer or this cast throws ClassCastException; an index outside
        // items throws as well.
        val item = items[p2] as Offer
        Box(
            modifier = Modifier
                .padding(bottom = 16.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Keyed on viewModel, so the listener is created again only when the view model
            // instance changes and stays the same object across recompositions.
            val onclick = remember(viewModel) {
                OfferItemClickListener(
                    viewModel
                )
            }
            OffersItemComposable(
                modifier = Modifier.fillMaxWidth(),
                offer = item,
                onItemClick = commonOfferItemClickListener(preTrigger = onclick)
            )
        }
    }
}
