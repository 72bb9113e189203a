package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** A number to check. */
data class ValidateMsisdnRequest(
    @SerializedName("number") val number: String? = null,
)
