package com.evnorex.robi_airtel_super_app.data.api.dto.response.vas

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VasUnsubscribeSuccessResponse(
    @SerializedName("vas") val vas: VasItem? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
) : Parcelable
