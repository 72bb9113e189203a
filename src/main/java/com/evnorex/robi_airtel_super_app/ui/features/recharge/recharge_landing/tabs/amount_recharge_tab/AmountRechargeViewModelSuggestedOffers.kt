/*
 * Chooses which offers to suggest for an entered amount. With zero it reuses the current
 * suggestedOffers entries that are Offer instances; otherwise it takes payload offers priced above
 * the amount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero

internal suspend fun AmountRechargeViewModel.suggestedOffersFor(
    payload: RechargeSpecificOfferResponse?,
    amount: Int
): List<Offer> {

    val items = if (amount == 0) {
        suggestedOffers.value.filterIsInstance<Offer>()
    } else {
        buildList<Offer> {

            payload?.let { response ->

                response.items?.let { offers ->
                    for (offer in offers) {
                        // The list is capped at maximumItemCount, so when intOrZero gives 0
                        // nothing is added; e.g. amount 50, cap 2 and prices 30, 60, 80, 100 give
                        // the offers at 60 and 80.
                        if (size >= response.maximumItemCount.intOrZero()) break

                        if (offer != null) {
                            val totalPrice = offer.price?.totalPrice
                            // The check is strictly greater, so an offer priced exactly at the
                            // amount is left out, and offers without a total price are skipped.
                            if (totalPrice != null && totalPrice.toFloat() > amount) {
                                add(offer)
                            }
                        }
                    }
                }

            }
        }.takeIf { it.isNotEmpty() } ?: emptyList()
    }

    return items
}
