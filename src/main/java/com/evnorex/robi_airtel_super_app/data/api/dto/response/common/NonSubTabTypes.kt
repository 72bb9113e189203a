package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Chips shown beside the tabs: filters and sort options. */
@Serializable
sealed class NonSubTabTypes : Parcelable {
    @Parcelize
    @Serializable
    data class Filter(
        @SerializedName("key") val key: String? = null,
        @SerializedName("name") val name: String? = null,
    ) : NonSubTabTypes()

    @Parcelize
    @Serializable
    data class Sort(
        @SerializedName("key") val key: String? = null,
        @SerializedName("name") val name: String? = null,
    ) : NonSubTabTypes()
}

/** The picked filters' keys, comma separated ("voice,sms"): the usage history's filter parameter and its cache key. */
fun List<NonSubTabTypes.Filter>.joinToString(): String = joinToString(",") { it.key.orEmpty() }
