package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Quota(
    @SerializedName("text") val text: String? = null,
    @SerializedName("amount") val amount: Amount? = null,
) : Parcelable
