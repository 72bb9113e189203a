/*
 * Shows an offer through RedeemOfferItem in disabled form, passing the caller's modifier straight
 * through.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.offerItem.RedeemOfferItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

@Composable
fun ElitePointPack(modifier: Modifier, offer: Offer) {
    // enabled is always false here, and this wrapper offers no parameter to change it.
    RedeemOfferItem(
        modifier = modifier,
        offer = offer,
        enabled = false
    )
}
