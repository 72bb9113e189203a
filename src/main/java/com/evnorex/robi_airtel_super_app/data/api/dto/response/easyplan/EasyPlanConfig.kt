/*
 * Holds the easy-plan settings: one Configuration per adjustable item, plus a hash value and
 * whether easy score is enabled.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class EasyPlanConfig(
    @SerializedName("hash") val hash: String? = null,
    @SerializedName("configurations") val configurations: List<Configuration?>? = null,
    @SerializedName("easyScoreEnabled") val easyScoreEnabled: Boolean? = null,
) : Parcelable {
    /**
     * One configurable item, found by key. default and sliderPoints hold whole-number values and
     * weight holds a fractional one. The two show flags say whether the item appears on the
     * dashboard or in detail. Every field may be null.
     */
    @Serializable
    @Parcelize
    data class Configuration(
        @SerializedName("showInDashboard") val showInDashboard: Boolean? = null,
        @SerializedName("showInDetail") val showInDetail: Boolean? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("default") val default: Int? = null,
        @SerializedName("weight") val weight: Double? = null,
        @SerializedName("isValidity") val isValidity: Boolean? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("sliderPoints") val sliderPoints: List<Int?>? = null,
    ) : Parcelable
}
