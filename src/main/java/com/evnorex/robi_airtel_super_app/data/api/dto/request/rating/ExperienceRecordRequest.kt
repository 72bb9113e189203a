package com.evnorex.robi_airtel_super_app.data.api.dto.request.rating

import com.google.gson.annotations.SerializedName

/** The user's rating of an experience. */
data class ExperienceRecordRequest(
    @SerializedName("type") val type: String? = null,
    @SerializedName("rating") val rating: Int? = null,
)
