package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName

/** The user's Elite tier and spend towards the next one (fields as EliteLandingViewModel reads them). */
data class LoyaltyStatusResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("topBarImage") val topBarImage: Images? = null,
    @SerializedName("totalPoints") val totalPoints: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("spent") val spent: Int? = null,
    @SerializedName("target") val target: Int? = null,
    @SerializedName("spentProgress") val spentProgress: Float? = null,
    /** yyyy-MM-dd */
    @SerializedName("targetEndDate") val targetEndDate: String? = null,
)
