/*
 * Renders a full-size list of carry-forward offers, or an empty-state placeholder when the list is
 * empty; each row is an OffersItemComposable whose tap passes that offer straight to
 * onPackClicked.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.NoOffersComposable
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersItemComposable

@Composable
fun CarryForwardOfferListContent(
    carryForwardList: List<Offer>,
    onDismiss: () -> Unit,
    onPackClicked: (Offer) -> Unit
) {
    // Padding only at the bottom leaves 16 dp after the last row, the same as the gap between
    // rows.
    val padding = PaddingValues(bottom = 16.dp)

    // An empty list returns early, so the LazyColumn is never composed in that case.
    if (carryForwardList.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            NoOffersComposable(Modifier.fillMaxSize())
        }
        return
    }

    return LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = padding,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(carryForwardList) { offer ->
            OffersItemComposable(
                offer = offer,
                onItemClick = onPackClicked,
            )
        }
    }
}
