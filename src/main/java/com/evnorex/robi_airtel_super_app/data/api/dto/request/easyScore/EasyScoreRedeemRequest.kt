package com.evnorex.robi_airtel_super_app.data.api.dto.request.easyScore

import com.google.gson.annotations.SerializedName

/** Redeems easy-score points for an event. */
data class EasyScoreRedeemRequest(
    @SerializedName("eventId") val eventId: String? = null,
    @SerializedName("pointsValue") val pointsValue: Int? = null,
)
