/*
 * Feeds one roaming offer's price, bonus and USD flags into the view model's payment-options use
 * case, then emits that flow, wrapped with the same offer, into the caller's collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun RoamingPackDetailsViewModel.emitPaymentOptionsBlock(
    collector: FlowCollector<List<PaymentOption>>,
    offer: Offer,
) {
    // With no price, the use case gets 0f instead.
    val floatValue = offer.price?.totalPrice ?: 0f
    roamingPackPaymentOptionsUseCase(
        packPrice = floatValue,
        rechargeBonus = offer.rechargeBonus,
        isUsd = offer.price?.isUsd == true,
        isUsdPack = offer.isUsdCategoryPack,
    ).let {
        collector.emitAll(PaymentOptionsFlow(it, offer))
    }
}
