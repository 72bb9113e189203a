/*
 * Lists the home quick link tiles, filled by Gson from the SerializedName keys. The list and each
 * tile may be null, so readers must skip missing entries. Parcelable and Serializable let the
 * tiles be passed on as they are.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The home screen's quick link tiles (fields as QuickLinkViewModel reads them). */
@Serializable
@Parcelize
data class QuickLinkResponse(
    @SerializedName("items") val items: List<Item?>? = null,
) : Parcelable {
    /**
     * One tile with its images, title and Link. Each of these is null when the server leaves it
     * out.
     */
    @Serializable
    @Parcelize
    data class Item(
        @SerializedName("images") val images: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("link") val link: Link? = null,
    ) : Parcelable
}
