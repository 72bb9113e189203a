package com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service

import com.google.gson.annotations.SerializedName

/** Feedback in a category, with optional experience type and rating. */
data class FeedbackSubmissionBody(
    @SerializedName("categoryKey") val categoryKey: String? = null,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("expType") val expType: String? = null,
    @SerializedName("rating") val rating: Int? = null,
)
