package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.google.gson.annotations.SerializedName

/** Fields as the app reads them. */
data class OnboardingResponse(
    @SerializedName("items") val items: List<Any?>? = null,
    @SerializedName("itemsBn") val itemsBn: List<Any?>? = null,
)
