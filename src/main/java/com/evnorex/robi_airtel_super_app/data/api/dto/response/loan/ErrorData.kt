package com.evnorex.robi_airtel_super_app.data.api.dto.response.loan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Why no loan is given: shown as title and message, with the amount still owed. */
@Serializable
@Parcelize
data class ErrorData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("outstandingAmount") val outstandingAmount: Float? = null,
) : Parcelable
