package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The more menu: sections of menu entries (fields as the more-menu screen reads them). */
@Serializable
@Parcelize
data class HomeMoreMenuResponse(
    @SerializedName("items") val items: List<Item?>? = null,
) : Parcelable {
    @Serializable
    @Parcelize
    data class Item(
        @SerializedName("section_name") val sectionName: String? = null,
        @SerializedName("items") val items: List<Item?>? = null,
    ) : Parcelable {
        /** One menu entry: its icon, title and the deep link it opens (blank: none). */
        @Serializable
        @Parcelize
        data class Item(
            @SerializedName("image") val image: Images? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("deeplink") val deeplink: String = "",
        ) : Parcelable
    }
}
