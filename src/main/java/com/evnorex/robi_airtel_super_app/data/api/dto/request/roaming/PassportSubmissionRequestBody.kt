package com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming

import com.google.gson.annotations.SerializedName

/** Passport of the roaming user. */
data class PassportSubmissionRequestBody(
    @SerializedName("nationalId") val nationalId: String? = null,
    @SerializedName("passportImage") val passportImage: String? = null,
    @SerializedName("passportNumber") val passportNumber: String? = null,
)
