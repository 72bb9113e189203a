package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class LatchedPartner(
    @SerializedName("image") val image: Images? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("coverage") val coverage: String? = null,
    @SerializedName("services") val services: String? = null,
    @SerializedName("baseTariff") val baseTariff: List<BaseTariffItem?>? = null,
) : Parcelable
