package com.evnorex.robi_airtel_super_app.data.api.dto.request.login

import com.google.gson.annotations.SerializedName

/** Asks for the OTP that links a number to a social account. */
data class SendOtpForSocialLoginRequestModel(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
)
