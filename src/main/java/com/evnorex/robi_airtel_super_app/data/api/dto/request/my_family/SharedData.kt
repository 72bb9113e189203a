/*
 * Holds one member's share within SharePackRequest: the msisdn that receives it and integer
 * amounts of sms, voice and internet.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each Gson key equals its property name, so Gson and kotlinx serialization write the same field
 * names.
 */
@Serializable
@Parcelize
data class SharedData(
    @SerializedName("msisdn") val msisdn : String,
    @SerializedName("sms") val sms : Int,
    @SerializedName("voice") val voice : Int,
    @SerializedName("internet") val internet : Int
): Parcelable
