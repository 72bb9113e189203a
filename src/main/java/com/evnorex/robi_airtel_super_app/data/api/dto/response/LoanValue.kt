package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.google.gson.annotations.SerializedName

/** An amount with its display text. */
data class LoanValue(
    @SerializedName("value") val value: Float? = null,
    @SerializedName("display_string") val displayString: String? = null,
)
