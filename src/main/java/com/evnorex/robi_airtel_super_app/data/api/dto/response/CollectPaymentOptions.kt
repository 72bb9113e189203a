/*
 * Builds the pack details screen's payment-option stream for an offer and two recharge flags,
 * forwarding it to the given collector after filtering to the offer's allowed purchase options.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun PackDetailsViewModel.collectPaymentOptions(
    collector: FlowCollector<List<PaymentOption>>,
    value: Triple<Offer, Boolean, Boolean>
) {
    val (offer, isBalanceRecharge, isRechargeOnly) = value
    // Reward payment is offered only when the offer is marked purchasable with points (null counts
    // as no) and neither recharge flag is set.
    collector.emitAll(
        OfferPaymentOptionsFlow(
            flow = paymentOptionsUseCase.getPaymentOptions(
                totalPrice = offer.calculateTotalWithAddOns(),
                rechargeBonusData = offer.rechargeBonus,
                isUsdCategory = offer.isUsdCategoryPack,
                shouldIncludeReward = offer.isPurchasableUsingPoint == true
                        && !isBalanceRecharge
                        && !isRechargeOnly
            ),
            offer = offer
        )
    )
}
