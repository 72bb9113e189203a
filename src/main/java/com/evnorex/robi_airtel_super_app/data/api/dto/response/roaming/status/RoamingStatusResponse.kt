package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RoamingStatusResponse(
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("minimumPayableAmount") val minimumPayableAmount: Int? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("latchedPartner") val latchedPartner: LatchedPartner? = null,
    @SerializedName("barredStatus") val barredStatus: RoamingBarredStatus? = null,
) : Parcelable
