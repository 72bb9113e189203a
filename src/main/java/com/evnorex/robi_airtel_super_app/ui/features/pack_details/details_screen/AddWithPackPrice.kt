/*
 * Adds an amount onto the view model's selected total price while flagging processing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.flow.update

private fun PackDetailsViewModel.addWithPackPrice(totalPrice: Float) {
    logMessage(true.toString(), "updateLoanAdjustment")
    this@addWithPackPrice.isProcessing.value = true
    this@addWithPackPrice.selectedPrice.update {
        // A null selected price stays null; a null totalPrice counts as 0f, so adding 5f gives 5f.
        return@update it?.copy(totalPrice = (it.totalPrice
            ?: 0f) + totalPrice)
    }
}
