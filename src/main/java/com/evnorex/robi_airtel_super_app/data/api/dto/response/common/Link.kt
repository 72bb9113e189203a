package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A target to open: type says how, url what.
 */
@Parcelize
@Serializable
data class Link(
    @SerializedName("type") val type: LinkType? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: Images? = null,
    @SerialName("advance_browser_support") @SerializedName("advance_browser_support") val advanceBrowserSupport: Boolean? = null,
    @SerialName("minimum_version") @SerializedName("minimum_version") val minimumVersion: Int? = null,
) : Parcelable {
    /** The lowest Android API level the target needs; 0 when none is given. */
    fun getGeneratedminimumVersion(): Int = minimumVersion ?: 0
}
