package com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One feedback the customer gave: when, what, and its status (code and label). */
@Serializable
@Parcelize
data class Feedback(
    @SerializedName("date") val date: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusText") val statusText: String? = null,
) : Parcelable
