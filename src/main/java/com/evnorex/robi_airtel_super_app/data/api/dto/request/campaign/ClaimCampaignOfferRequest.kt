package com.evnorex.robi_airtel_super_app.data.api.dto.request.campaign

import com.google.gson.annotations.SerializedName

/** Claims a campaign offer at a location. */
data class ClaimCampaignOfferRequest(
    @SerializedName("campaignId") val campaignId: Int? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
)
