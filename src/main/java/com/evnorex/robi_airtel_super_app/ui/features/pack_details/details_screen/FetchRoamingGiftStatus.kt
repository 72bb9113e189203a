/*
 * Asks the roaming gift view model to validate the current recipient number against the selected
 * pack's total price, and returns its RoamingStatus.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

suspend fun fetchRoamingGiftStatus(
    model: RoamingPackGiftViewModel,
    giftTo: MutableState<String?>,
    selectedPack: Offer,
): RoamingStatus = model.validate(
    phoneNumber = giftTo.value,
    packPrice = selectedPack.price?.totalPrice
)
