package com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class AdvancePackListResponse(
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("subHeading") val subHeading: String? = null,
    @SerializedName("offers") val offers: List<Offer?>? = null,
    @SerializedName("items") val items: List<Offer?>? = null,
) : Parcelable
