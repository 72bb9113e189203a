/*
 * Sends a passport for a roaming gift by calling the gift view model's submitPassport and returns
 * the RoamingStatus it produces.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

private class RoamingGiftStatusRequest(
    private val roamingPackGiftViewModel: RoamingPackGiftViewModel,
    private val giftTo: String?,
    private val passportNumber: String,
    private val selectedPack: Offer?
) {
    /**
     * A null recipient is sent as an empty string, and a missing pack or price passes a null total
     * price.
     */
    suspend operator fun invoke(): RoamingStatus =
        roamingPackGiftViewModel.submitPassport(
            giftTo = giftTo.orEmpty(),
            passport = passportNumber,
            totalPrice = selectedPack?.price?.totalPrice
        )
}
