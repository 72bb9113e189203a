package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Phone login: the number and the OTP it received. */
data class VerifyPhoneLoginRequest(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("otp") val otp: String,
)
