package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

fun List<Offer?>.filterActiveOffers(): ArrayList<Offer> {
    val currentTime = System.currentTimeMillis() / 1000
    // Drops nulls and offers whose timerExpired, in seconds, has been reached; offers without a
    // timer stay.
    return this.mapNotNullTo(ArrayList<Offer>(size)) { offer ->
        if (offer?.timerExpired?.let { currentTime >= it } == true) null else offer
    }
}

fun TabItem?.isRoamingTab(): Boolean {
    return this?.tab == "roaming"
}
