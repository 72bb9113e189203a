package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Asks for a login OTP for a phone number. */
data class PhoneSendOtpRequest(
    @SerializedName("msisdn") val msisdn: String,
)
