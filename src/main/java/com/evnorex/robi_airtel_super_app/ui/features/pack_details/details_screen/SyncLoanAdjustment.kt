/*
 * Syncs the pack price with loan-details visibility: when visible it re-prices from the chosen
 * offer, and when hidden it resets the selected price to that offer's price and stops processing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

private fun syncLoanAdjustment(
    model: PackDetailsViewModel,
    isLoanDetailsVisible: State<Boolean>
) {
    if (isLoanDetailsVisible.value) {
        val offer = model.chosenOffer.value
        // Without a chosen offer, nothing is updated.
        if (offer != null) {
            model.updatePackPrice(offer.price)
        }
    } else {
        logMessage(false.toString(), "updateLoanAdjustment")
        model.isProcessing.value = false
        model.selectedPrice.value =
            model.chosenOffer.value?.price
    }
}
