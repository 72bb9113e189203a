package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** The slugs chosen in a preference category. */
data class PreferenceRequest(
    @SerializedName("category") val category: String,
    @SerializedName("slugs") val slugs: List<String>? = null,
)
