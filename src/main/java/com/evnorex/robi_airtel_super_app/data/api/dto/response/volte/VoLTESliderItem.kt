package com.evnorex.robi_airtel_super_app.data.api.dto.response.volte

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them (the VoLTE landing carousel). */
@Serializable
@Parcelize
data class VoLTESliderItem(
    @SerializedName("images") val images: Images? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("summary") val summary: String? = null,
) : Parcelable
