/*
 * Decides whether the add-more control should show: while fewer add-ons are chosen than the offer
 * has, or fewer free apps than allowed.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero

/**
 * Example: 1 of 2 add-ons chosen gives 1 < 2, so true.
 */
fun isEligibleToShowAddMore(
    offer: Offer?,
    selectedFreeSocialMediaApps: List<String>?,
    selectedAddOns: List<AddOn>?,
): Boolean = selectedAddOns?.size.intOrZero() < offer?.addons?.size.intOrZero() || selectedFreeSocialMediaApps?.size.intOrZero() < offer?.freeSubscriptions?.allowedSelectionCount.intOrZero()
