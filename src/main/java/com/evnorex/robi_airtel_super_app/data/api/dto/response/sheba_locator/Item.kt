package com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Item(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("galleryImages") val galleryImages: List<Images>? = null,
    @SerializedName("distance") val distance: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("manager") val manager: Manager? = null,
    @SerializedName("openingHours") val openingHours: String? = null,
    @SerializedName("isWhilchairAllowed") val isWhilchairAllowed: Boolean? = null,
    @SerializedName("geoLocation") val geoLocation: String? = null,
) : Parcelable
