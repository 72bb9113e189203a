package com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill

import com.google.gson.annotations.SerializedName

/** Confirms an e-mail address with its OTP and reference. */
data class VerifyOtpBodyForActivatingEmail(
    @SerializedName("email") val email: String? = null,
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("reference") val reference: String? = null,
)
