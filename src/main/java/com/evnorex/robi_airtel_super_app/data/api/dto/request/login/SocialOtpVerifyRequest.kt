package com.evnorex.robi_airtel_super_app.data.api.dto.request.login

import com.google.gson.annotations.SerializedName

/** Links a number to a social account with the OTP. */
data class SocialOtpVerifyRequest(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("name") val name: String? = null,
)
