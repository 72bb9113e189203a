package com.evnorex.robi_airtel_super_app.data.api.dto.response.discover

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class NamazTimingResponse(
    @SerializedName("fajr") val fajr: Long? = null,
    @SerializedName("juhr") val juhr: Long? = null,
    @SerializedName("asr") val asr: Long? = null,
    @SerializedName("magrib") val magrib: Long? = null,
    @SerializedName("isha") val isha: Long? = null,
    @SerializedName("islamicDate") val islamicDate: String? = null,
    @SerializedName("messageExpireAt") val messageExpireAt: String? = null,
    @SerializedName("location") val location: String? = null,
) : Parcelable {
    @Serializable
    @Parcelize
    class toNamazTimeUiData : Parcelable
}
