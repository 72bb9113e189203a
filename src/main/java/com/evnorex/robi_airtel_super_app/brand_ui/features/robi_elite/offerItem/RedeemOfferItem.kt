/*
 * Renders one redeemable offer. It converts the Offer into PackData and passes it to
 * RedeemPointItemComposable. The item fills the caller's modifier size and is never highlighted.
 * It uses an OffersViewModel obtained through Hilt.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.offerItem

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.RedeemPointItemComposable

@Composable
fun RedeemOfferItem(
    modifier: Modifier,
    offer: Offer,
    enabled: Boolean = false,
) {
    // The conversion is not remembered, so it runs again on every recomposition.
    val data = PackData.fromOffer(offer)

    RedeemPointItemComposable(
        modifier = modifier.fillMaxSize(),
        item = data,
        highlighted = false,
        viewModel = hiltViewModel<OffersViewModel>()
    )
}
