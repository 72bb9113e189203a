/*
 * Acts as a function value that takes the chosen offer, builds a flow with redeemOfferFlow from
 * the view model, that offer and the second consumer, and hands it to the launcher through
 * bindAction before resetting the shared offer state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore

import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

/**
 * Starts the redeem flow for the chosen offer and clears the selected offer.
 */
class EasyScoreOfferConsumer(
    private val launcher: AutoUserActionConsumer<Any?>,
    private val viewModel: EasyScoreViewModel,
    private val consumer: AutoUserActionConsumer<Any?>,
    private val offerState: MutableState<EasyScoreResponse.EasyScoreCustomOffer?>
) : (EasyScoreResponse.EasyScoreCustomOffer) -> Unit {
    override fun invoke(offer: EasyScoreResponse.EasyScoreCustomOffer) {
        launcher.bindAction(
            redeemOfferFlow(
                viewModel = viewModel,
                offer = offer,
                autoUserActionConsumer = consumer,
            )
        )
        // Runs after bindAction returns, so anything reading offerState then sees no selected
        // offer.
        offerState.value = null
    }
}
