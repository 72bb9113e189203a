package com.evnorex.robi_airtel_super_app.data.api.dto.request.login

import com.google.gson.annotations.SerializedName

/** Asks for the login OTP again. */
data class ResendOtpRequest(
    @SerializedName("msisdn") val msisdn: String,
)
