package com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming

import com.google.gson.annotations.SerializedName

/** Latches the roaming network partner. */
data class LatchPartnerRequest(
    @SerializedName("partnerId") val partnerId: String? = null,
)
