/*
 * Bundles an offer with a flag telling whether its deals are activated.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

data class EasyPlanOfferUiModel(
    val offer: Offer, val isDealsActivated: Boolean
)
