package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Points the user wants to convert. */
data class LoyaltyPointConversionCheckerRequest(
    @SerializedName("points") val points: Float? = null,
)
