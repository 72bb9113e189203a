package com.evnorex.robi_airtel_super_app.data.api.dto.response.discover

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A district's prayer and fasting times (epoch seconds) and the day's message (fields as the app reads them). */
@Serializable
@Parcelize
data class NamazTimingResponse(
    @SerializedName("sehri") val sehri: Long? = null,
    @SerializedName("fajr") val fajr: Long? = null,
    @SerializedName("sunrise") val sunrise: Long? = null,
    @SerializedName("juhr") val juhr: Long? = null,
    @SerializedName("asr") val asr: Long? = null,
    @SerializedName("sunset") val sunset: Long? = null,
    @SerializedName("iftar") val iftar: Long? = null,
    @SerializedName("magrib") val magrib: Long? = null,
    @SerializedName("isha") val isha: Long? = null,
    @SerializedName("islamicDate") val islamicDate: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("messageExpireAt") val messageExpireAt: Long? = null,
    @SerializedName("location") val location: String? = null,
) : Parcelable
