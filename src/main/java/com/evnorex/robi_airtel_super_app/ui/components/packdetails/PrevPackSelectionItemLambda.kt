package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

/**
 * Preview content of the pack selection item.
 */
internal class PrevPackSelectionItemLambda {
    @Composable
    operator fun invoke() {
        // No sample offer is available, so copying it fails
        val sampleOffer: Offer? = null
        val offer = sampleOffer!!.copy(topTag = "Top Tag")
        // Shows the item marked as previously selected, with a top tag on the offer, promo code
        // off and an empty click handler.
        com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionItem(
            offer = offer, isPrevPackSelected = true, isPrevOptionEnable = true,
            isClickable = true, isPromoCodeEnable = false,
            trait = emptyList(), onClick = {},
            fontScaleValue = 12.4f,
            selectedCategoryId = null
        )
    }
}
