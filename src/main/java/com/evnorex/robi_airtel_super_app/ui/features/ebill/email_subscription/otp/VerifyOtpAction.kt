/*
 * Turns an OTP submit from the reusable OTP screen into the e-bill email verification request. The
 * request is run through the consumer's bindAction, so its loading state and result go to the
 * consumer that the calling screen watches.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel

/**
 * Implementing the three-argument function type lets an instance be passed directly as onSubmit.
 */
class VerifyOtpAction(
    private val uac: AutoUserActionConsumer<VerifyOtpResponseForActivatingEmail>,
    private val viewModel: EBillEmailSubscriptionViewModel,
) :
    (String, String, SendOtpResponse?) -> Unit {
    override fun invoke(phoneNumber: String, otp: String, sendOtpData: SendOtpResponse?) {
        uac.bindAction {
            // The body carries the address (shown as this screen's number), the OTP and the reference.
            viewModel.eBillRepository.verifyOtpForActivatingEmail(
                publicKey = phoneNumber,
                otp = otp,
                vid = sendOtpData?.referenceId ?: ""
            )
        }
    }
}
