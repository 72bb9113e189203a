package com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Terms and conditions: a title and its points. */
@Serializable
@Parcelize
data class TncResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: List<String?>? = null,
) : Parcelable
