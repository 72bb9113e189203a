package com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming

import com.google.gson.annotations.SerializedName

/** Passport of another number's roaming user. */
data class PassportSubmissionRequestBodyBParty(
    @SerializedName("passportNumber") val passportNumber: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("payType") val payType: String? = null,
)
