/*
 * Turns an OTP submission into a billing-address update. When invoked with the entered code, it
 * hands the consumer a block that copies the stored payload with that code and asks the view model
 * to send it. The phone number and send-OTP response arguments are ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel

class OtpSubmitAction(
    private val consumer: AutoUserActionConsumer<BillingAddressUpdateResponse>,
    private val payload: BillingAddressUpdatePayload?,
    private val viewModel: BillingAddressViewModel
) : (String, String, SendOtpResponse?) -> Unit {

    override fun invoke(
        phoneNumber: String,
        otp: String,
        response: SendOtpResponse?
    ) {

        consumer.bindAction {

            // Without a payload there is nothing to submit
            val updatedPayload = payload?.copy(
                otp = otp
            ) ?: return@bindAction null
            // The update call's result is the block's value, so it is what the consumer receives.
            viewModel.updateBillingAddress(updatedPayload)
        }
    }
}
