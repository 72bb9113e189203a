package com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service

import com.google.gson.annotations.SerializedName

/** The user's comment on how a complaint was handled. */
data class ComplainExperienceRecordBody(
    @SerializedName("complaintId") val complaintId: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("type") val type: String? = null,
)
