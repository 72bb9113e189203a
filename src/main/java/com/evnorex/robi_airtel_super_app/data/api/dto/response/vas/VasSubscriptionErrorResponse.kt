package com.evnorex.robi_airtel_super_app.data.api.dto.response.vas

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VasSubscriptionErrorResponse(
    @SerializedName("errorResponse") val errorResponse: ErrorResponse? = null,
) : Parcelable {
    /** The failed subscription: the service, its pack and the message to show. */
    @Serializable
    @Parcelize
    data class ErrorResponse(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("vas") val vas: VasItem? = null,
        @SerializedName("packageInfo") val packageInfo: VasPack? = null,
        @SerializedName("renewOn") val renewOn: String? = null,
    ) : Parcelable
}
