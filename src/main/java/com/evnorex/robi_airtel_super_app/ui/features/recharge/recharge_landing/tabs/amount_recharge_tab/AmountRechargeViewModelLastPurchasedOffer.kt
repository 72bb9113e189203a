/*
 * Logs both inputs, then returns the offer stored under the profile's msisdn. The result is null
 * when the profile, its msisdn or the map is null, or when the map has no entry for that number.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

internal suspend fun AmountRechargeViewModel.lastPurchasedOffer(
    lastPurchasedMap: Map<String, Offer>?,
    profile: ProfileResponse?
): Offer? {

    logMessage(lastPurchasedMap, "last_purchase")

    logMessage(profile, "last_purchase_profile")



    return profile?.msisdn?.let {
        lastPurchasedMap?.get(it)
    }

}
