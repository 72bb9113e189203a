package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
class LoyaltyDiscountItemResponse {
    @Serializable
    @Parcelize
    data class DiscountResponse(
        @SerializedName("tag") val tag: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("displayText") val displayText: String? = null,
    ) : Parcelable
}
