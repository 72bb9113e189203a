package com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class CsoResponse(
    @SerializedName("items") val items: List<ItemResponse?>? = null,
) : Parcelable {
    @Serializable
    @Parcelize
    data class ItemResponse(
        @SerializedName("banner") val banner: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("button") val button: Button? = null,
    ) : Parcelable
}
