package com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A feedback category. */
@Serializable
@Parcelize
data class FeedbackCategory(
    @SerializedName("key") val key: String? = null,
    @SerializedName("title") val title: String? = null,
) : Parcelable
