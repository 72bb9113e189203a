/*
 * Describes the home screen's news cards plus an optional view-more button. Gson fills it from the
 * SerializedName keys, and the Parcelable and Serializable forms let the same tree move between
 * components. Both the item list and each entry in it may be null, so readers have to skip nulls.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The home screen's news cards (fields as NewsViewModel reads them). */
@Serializable
@Parcelize
data class NewsResponse(
    @SerializedName("items") val items: List<Item?>? = null,
    @SerializedName("view_more_button") val viewMoreButton: Button? = null,
) : Parcelable {
    /**
     * One news card. publishedDate is kept as the server's string and is not parsed here. link and
     * image are shared common types, each null when absent.
     */
    @Serializable
    @Parcelize
    data class Item(
        @SerializedName("image") val image: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("published_date") val publishedDate: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("link") val link: Link? = null,
    ) : Parcelable
}
