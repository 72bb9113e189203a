package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RoamingPackListResponse(
    @SerializedName("items") val items: List<Offer?>? = null,
    @SerializedName("scrollablePackCount") val scrollablePackCount: Int? = null,
) : Parcelable
