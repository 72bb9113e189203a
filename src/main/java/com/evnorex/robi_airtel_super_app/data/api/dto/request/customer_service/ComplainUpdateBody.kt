package com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service

import com.google.gson.annotations.SerializedName

/** Marks a complaint resolved or not, with more information. */
data class ComplainUpdateBody(
    @SerializedName("complaintId") val complaintId: String? = null,
    @SerializedName("isResolved") val isResolved: Boolean? = null,
    @SerializedName("additionalInfo") val additionalInfo: String? = null,
)
