/*
 * Sets the chosen pack to the given offer on every call, with no first-set check.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

suspend fun RoamingPackDetailsViewModel.selectPackBlock(familyPack: Offer) {
    mutableChosenPack.emit(familyPack)
}
