/*
 * Carries one shared-with entry's msisdn, image, internet, voice, sms and status, mapped from JSON
 * keys of the same names.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import android.os.Parcelable

/**
 * Parcelable lets an instance travel in Android Bundles; every field is nullable, so Gson can
 * leave absent keys null.
 */
@Parcelize
@Serializable
data class SharedWith(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("internet")
    val internet: Int?,
    @SerializedName("voice")
    val voice: Int?,
    @SerializedName("sms")
    val sms: Int?,
    @SerializedName("status")
    val status: Boolean?
) : Parcelable
