/*
 * Fills a LazyColumn with an optional header item, one item per offer and a trailing empty item.
 * OfferListComposable creates it from remembered inputs and calls invoke inside the LazyColumn
 * content block. Beyond those constructor values it holds no state of its own.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.offers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.isRoamingTab
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.NoOffersComposable
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersItemComposable
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel

class OfferListItemsBuilder(
    private val header: (@Composable () -> Unit)?,
    private val offers: List<Offer>?,
    private val tab: TabItem<*>,
    private val offersViewModel: OffersViewModel,
    private val roamingViewModel: RoamingViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // When a header exists, the empty-offers message is drawn in the same item beneath it, so
        // the caller skips its own message in that case.
        if (header != null) {
            scope.item {
                Column(modifier = Modifier.fillMaxWidth()) {
                    header()
                    if (offers.isNullOrEmpty()) {
                        NoOffersComposable(
                            modifier = Modifier
                                .padding(top = 64.dp)
                                .fillMaxSize(),
                            tab.isRoamingTab()
                        )
                    }
                }
            }
        }
        // Null offers are treated as an empty list, which produces zero offer items.
        val offers = offers ?: emptyList()
        // Items are addressed by position with no key and all share one content type, so
        // reordering offers rebinds composables by index.
        scope.items(offers.size, contentType = { null }) {
            val offer = offers[it]
            OffersItemComposable(
                offer = offer,
                offersViewModel = offersViewModel,
                roamingViewModel = roamingViewModel
            )
        }
        // Empty trailing item; with the caller's 16.dp spacedBy arrangement it adds one more gap
        // after the last offer.
        scope.item {  }
    }
}
