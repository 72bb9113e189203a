package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.video_tips

import com.google.gson.annotations.SerializedName

/** Fields as the app reads them. */
data class RoamingVideoTipsResponse(
    @SerializedName("items") val items: List<Any?>? = null,
    @SerializedName("title") val title: String? = null,
)
