package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

suspend fun RoamingPackDetailsViewModel.setChosenPackBlock(chosenPack: Offer) {
    // Only the first pack set seeds the raw offer and the chosen pack
    if (mutableRawOffer.value != null) return
    // Raw offer is set first so the guard above stops every later call.
    mutableRawOffer.emit(chosenPack)
    mutableChosenPack.emit(chosenPack)
}
