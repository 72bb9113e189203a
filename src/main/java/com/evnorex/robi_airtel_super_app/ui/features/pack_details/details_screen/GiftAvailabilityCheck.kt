package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

// True when the offer is explicitly not giftable or any of the given flags is set.
internal fun isGiftingDisabled(
    isFirstBuy: Boolean,
    offer: Offer?,
    isLoanPack: Boolean,
    isRoaming: Boolean
): () -> Boolean = {
    isFirstBuy || offer?.giftable == false || isLoanPack || isRoaming
}
