/*
 * Turns an OTP submission into a bound, retryable action. The class is itself a (String, String,
 * SendOtpResponse?) -> Unit, so it can be passed wherever such a callback is expected. Each call
 * picks one of the two AutoUserActionConsumer instances by whether the provisioning request
 * carries a recharge. It then hands that consumer an action built from the entered OTP, the
 * send-OTP response, the stored otpReference and the view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class GiftOtpSubmitHandler(
    val request: ProvisioningRequest?,
    val rechargeConsumer: AutoUserActionConsumer<Any?>,
    val fallbackConsumer: AutoUserActionConsumer<Any?>,
    val viewModel: GiftOtpViewModel,
    val otpReference: String,
) : (String, String, SendOtpResponse?) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") ignored: String,
        enteredOtp: String,
        response: SendOtpResponse?,
    ) {
        // Without a provisioning request there is nothing to submit, so the call returns with no
        // action bound.
        val req = request ?: return
        // Requests that carry a recharge go through the recharge consumer, which can fall back to the other one
        if (req.recharge != null) {
            rechargeConsumer.bindAction(
                GiftOtpRechargeAction(
                    viewModel = viewModel,
                    sendOtpResponse = response,
                    otp = enteredOtp,
                    otpReference = otpReference,
                    request = req,
                    fallbackConsumer = fallbackConsumer,
                )
            )
        } else {
            fallbackConsumer.bindAction(
                GiftOtpFallbackAction(
                    viewModel = viewModel,
                    sendOtpResponse = response,
                    otp = enteredOtp,
                    otpReference = otpReference,
                    request = req,
                )
            )
        }
    }
}
