/*
 * Turns the OTP screen's three-argument submit callback into a verification request: each call
 * binds a verifyOtp request to the shared consumer, which the screen watches for the result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel

internal class OtpSubmitHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: RoamingActivationViewModel,
) : (String, String, SendOtpResponse?) -> Unit {
    override fun invoke(
        phoneNumber: String,
        otp: String,
        sendOtpData: SendOtpResponse?
    ) {
        // Without a send-OTP response an empty reference id is passed, so the request is still
        // bound rather than skipped.
        consumer.bindAction {
            viewModel.roamingRepository.verifyOtp(
                sendOtpData?.referenceId ?: "",
                phoneNumber,
                otp,
            )
        }
    }

}
