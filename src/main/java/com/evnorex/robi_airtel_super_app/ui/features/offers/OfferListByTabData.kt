/*
 * Pairs an optional pager index with the offers listed under that tab.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

data class OfferListByTabData(
    val selectedPagerIdx: Int?,
    val offers: List<Offer>
)
