package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import com.google.gson.annotations.SerializedName

/** Fields as the app reads them. */
data class LoyaltyCategoryResponse(
    @SerializedName("items") val items: List<Any?>? = null,
)
