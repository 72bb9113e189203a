package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Image URLs in two sizes, each with an optional dark-theme variant.
 */
@Parcelize
@Serializable
data class Images(
    @SerializedName("small") val small: String? = null,
    @SerializedName("large") val large: String? = null,
    @SerialName("small_dark") @SerializedName("small_dark") val smallDark: String? = null,
    @SerialName("large_dark") @SerializedName("large_dark") val largeDark: String? = null,
) : Parcelable
