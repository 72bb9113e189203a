/*
 * Adapts an offer's gift-OTP balance flow to a plain request callback. Each submitted request is
 * wrapped with the view model, offer and nav controller into the action built by
 * offerGiftOtpBalanceLogicHandler. That action is then bound to the shared consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class OfferGiftOtpBalanceHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: PackGiftOtpViewModel,
    private val offer : Offer?,
    private val navController: NavHostController,
) : (ProvisioningRequest) -> Unit {

    /**
     * Runs once per submitted request and hands a freshly built action to bindAction rather than
     * executing anything directly here.
     */
    override fun invoke(provisioningRequest: ProvisioningRequest) {
        consumer.bindAction(
            offerGiftOtpBalanceLogicHandler(
                viewModel, provisioningRequest,offer,navController
            )
        )
    }
}
