package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class PackageGiftCard(
    @SerializedName("type") val type: String? = null,
    @SerializedName("thumbnail") val thumbnail: Images? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("defaultTitle") val defaultTitle: String? = null,
    @SerializedName("defaultMessage") val defaultMessage: String? = null,
) : Parcelable
