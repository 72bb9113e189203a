/*
 * Picks the home-page card composable for a ProductCardUiData by its type string, passing along
 * the modifier and callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.features.roaming.cso.AirportGreeting

@Composable
fun CsoCardItem(
    data: ProductCardUiData,
    modifier: Modifier,
    onCancelBtnClick: () -> Unit,
    onClaimOffer: () -> Unit
) {
    // Exact, case-sensitive match; any other type falls back to OfferCard, and roaming cards get
    // no onClaimOffer.
    when (data.type){
        "roaming" -> AirportGreeting(data, modifier, onCancelBtnClick)
        "campaign" -> CampaignCard(data, modifier, onCancelBtnClick, onClaimOffer)
        "birthday" -> birthdayGreetingCard(data, onCancelBtnClick, onClaimOffer, modifier)
        else -> OfferCard(data, modifier, onCancelBtnClick, onClaimOffer)
    }
}
