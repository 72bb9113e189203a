package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

/**
 * Preview content of the OTT pack selection item.
 */
internal class PrevOTTPackSelectionItemLambda {
    @Composable
    operator fun invoke() {
        // No sample offer is available, so the non-null assertion below fails
        val offer: Offer? = null
        // Every flag is fixed here, so one state is shown: previous option enabled, promo code
        // off, and clicks sent to an empty handler.
        com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionItem(
            offer = offer!!, isPromoCodeEnable = false, isPrevOptionEnable = true,
            isClickable = true, isPrevPackSelectionEnable = false,
            trait = emptyList(), onClick = {}, fontScaleValue = 12.4f, selectedCategoryId = null
        )
    }
}
