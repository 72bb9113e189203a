/*
 * Adapts OTP submission to the three-argument callback the OTP screen expects. Each submit becomes
 * a verify-OTP repository call bound on the shared consumer whose state the screen watches.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel

class VerifyOtpAction(
    private val autoUserActionConsumerState: AutoUserActionConsumer<VerifyOtpResponseForActivatingEmail>,
    private val viewModel: RoamingBillViewModel,
): Function3<String, String, SendOtpResponse?, Unit> {
    override fun invoke(phoneNumber: String, otp: String, sendOtpData: SendOtpResponse?) {
        autoUserActionConsumerState.bindAction {
            // With no send-OTP data, the reference id falls back to an empty string.
            val referenceId = sendOtpData?.referenceId ?: ""
            // The first callback argument carries the email address the screen shows, so it is
            // forwarded as email.
            viewModel.roamingBillRepository.verifyOtpForActivatingEmail(
                referenceId = referenceId,
                email = phoneNumber,
                otp = otp
            )
        }
    }
}
