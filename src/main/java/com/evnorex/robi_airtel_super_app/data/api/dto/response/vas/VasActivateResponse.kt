package com.evnorex.robi_airtel_super_app.data.api.dto.response.vas

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VasActivateResponse(
    @SerializedName("tabs") val tabs: List<VasTab?>? = null,
    @SerializedName("items") val items: List<VasItem?>? = null,
    @SerializedName("packages") val packages: List<Offer?>? = null,
) : Parcelable
