package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BaseTariffItem(
    @SerializedName("label") val label: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("value") val value: String? = null,
) : Parcelable
