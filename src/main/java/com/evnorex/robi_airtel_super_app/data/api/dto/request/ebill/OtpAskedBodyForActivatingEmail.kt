package com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill

import com.google.gson.annotations.SerializedName

/** Asks for the OTP that confirms an e-mail address. */
data class OtpAskedBodyForActivatingEmail(
    @SerializedName("email") val email: String? = null,
)
