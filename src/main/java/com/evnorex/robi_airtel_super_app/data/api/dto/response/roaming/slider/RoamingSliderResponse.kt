package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RoamingSliderResponse(
    @SerializedName("roamingSliderItems") val roamingSliderItems: List<RoamingSliderItem>? = null,
) : Parcelable
