/*
 * Counterpart for the recharge path: the request is combined with only the view model by
 * offerGiftOtpPageRechargeLogicHandler. The resulting action is bound to the shared consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class OfferGiftOtpRechargeHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: PackGiftOtpViewModel,
) : (ProvisioningRequest) -> Unit {

    override fun invoke(provisioningRequest: ProvisioningRequest) {
        consumer.bindAction(
            offerGiftOtpPageRechargeLogicHandler(
                viewModel, provisioningRequest
            )
        )
    }
}
