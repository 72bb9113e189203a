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
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image") val image: Images? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("coverage") val coverage: List<PartnerFeature?>? = null,
    @SerializedName("services") val services: List<PartnerFeature?>? = null,
    @SerializedName("baseTariff") val baseTariff: List<BaseTariffItem?>? = null,
) : Parcelable

/** One coverage or service line of a partner: its label and whether the partner offers it. */
@Serializable
@Parcelize
data class PartnerFeature(
    @SerializedName("label") val label: String? = null,
    @SerializedName("isAvailable") val isAvailable: Boolean? = null,
) : Parcelable
