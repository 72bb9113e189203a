/*
 * Builds the final gift provisioning request once the OTP is entered. The handler is a
 * three-argument function that takes the phone number, the OTP and the send-OTP response. It
 * ignores the phone number and forwards a copied request to onSubmit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse

class GiftOtpSubmitHandler(
    private val onSubmit: (ProvisioningRequest) -> Unit,
    private val request: ProvisioningRequest
) : (String, String, SendOtpResponse?) -> Unit {

    /**
     * A null response leaves the reference null. A request with no gift keeps gift null, so
     * nothing OTP-related is added.
     */
    override fun invoke(
        phoneNumber: String,
        otp: String,
        response : SendOtpResponse?
    ) {
        // Only the OTP reference and the OTP of the gift are replaced
        val updated = request.copy(
            gift = request.gift?.copy(
                response?.referenceId,
                otp
            )
        )

        onSubmit(updated)
    }
}
