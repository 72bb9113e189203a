package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the chosen pack flow and updates the pack price.
 */
private class ChosenPackCollector(private val viewModel: PackDetailsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // collectLatest cancels an unfinished update when a newer pack arrives, so only the latest
        // choice applies.
        viewModel.chosenPack.collectLatest { offer ->
            ChosenOfferPriceUpdater(viewModel).invoke(offer)
        }
    }
}
