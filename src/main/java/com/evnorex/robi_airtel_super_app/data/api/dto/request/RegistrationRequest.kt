package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Opt-in registration of a number. */
data class RegistrationRequest(
    @SerializedName("msisdn") val msisdn: String? = null,
)
