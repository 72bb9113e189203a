package com.evnorex.robi_airtel_super_app.data.api.dto.request.profile

import com.google.gson.annotations.SerializedName

/** Confirms adding a linked number with its OTP. */
data class VerifyOtpBodyForAddingAccount(
    @SerializedName("referenceId") val referenceId: String,
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("otp") val otp: String,
)
