package com.evnorex.robi_airtel_super_app.data.api.dto.request.vas

import com.google.gson.annotations.SerializedName

/** Unsubscribes a value-added service, with the reason. */
data class VasUnSubscribeRequest(
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("unsubscribeReasonId") val unsubscribeReasonId: Int? = null,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("vasId") val vasId: Int? = null,
)
