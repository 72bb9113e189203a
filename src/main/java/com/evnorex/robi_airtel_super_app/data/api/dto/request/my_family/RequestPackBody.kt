/*
 * Request payload holding one duration in seconds.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The nullable Int is passed through with no range check.
 */
@Serializable
@Parcelize
data class RequestPackBody(
    @SerializedName("timeInSeconds")
    val timeInSeconds: Int?
): Parcelable
