/*
 * Sets selectedPrice from a pack price, adding any outstanding loan to paid packs priced below the
 * STV amount taken from the latest loan details.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero

import kotlinx.coroutines.flow.first

suspend fun PackDetailsViewModel.updatePackPrice(price: Price?) {
    // Null, zero or negative totals are stored unchanged, without waiting on loan details.
    if (floatOrZero(price?.totalPrice) <= 0.0f) {
        selectedPrice.value = price
    } else {
        loanDetails.first()?.let { ld ->
            val pTotalPrice = price?.totalPrice ?: 0.0f
            val stv = ld.stvAmount?.value ?: 0.0f
            val loan = ld.outstandingLoan?.value ?: 0.0f

            // Outstanding loan is added when the pack price is below the STV amount
            var total = pTotalPrice
            // Price 10, STV 20 and loan 5 stores 15, while price 25 stores 25.
            if (pTotalPrice < stv) {
                total += loan
            }
            selectedPrice.value = price?.copy(totalPrice = total)
        } ?: run {
            selectedPrice.value = price
        }
    }
}
