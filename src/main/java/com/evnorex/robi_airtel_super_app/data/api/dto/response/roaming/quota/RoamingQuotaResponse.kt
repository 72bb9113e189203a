package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RoamingQuotaResponse(
    @SerializedName("quotaInBdt") val quotaInBdt: Quota? = null,
    @SerializedName("remainingQuotaInBdt") val remainingQuotaInBdt: Quota? = null,
    @SerializedName("remainingQuotaInUsd") val remainingQuotaInUsd: Quota? = null,
    @SerializedName("descriptions") val descriptions: List<String>? = null,
) : Parcelable
