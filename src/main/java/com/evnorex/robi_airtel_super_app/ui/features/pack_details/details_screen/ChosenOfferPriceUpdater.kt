package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

/**
 * Updates the pack price when a new offer is chosen.
 */
internal class ChosenOfferPriceUpdater(private val viewModel: PackDetailsViewModel) {
    operator fun invoke(offer: Offer?) {
        // A null offer forwards a null price to updatePackPrice.
        val pack = offer?.price
        viewModel.updatePackPrice(pack)
    }
}
