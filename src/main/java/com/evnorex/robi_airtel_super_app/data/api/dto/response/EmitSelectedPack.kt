/*
 * Pushes the offer the user picked into the view model's chosenPack flow for observers.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

suspend fun PackDetailsViewModel.emitSelectedPack(
    offer: Offer
) {
    chosenPack.emit(
        offer
    )
}
