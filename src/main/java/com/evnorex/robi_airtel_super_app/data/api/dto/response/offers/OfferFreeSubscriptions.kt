/*
 * Models an offer's free-subscription section from an API response: a selection limit, banners, a
 * tag line, a slider duration and the selectable items. Every property is nullable, and both
 * classes are Parcelable so they can pass through Android Bundles.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * carousalSliderDuration has no SerializedName, so Gson matches the JSON key by its exact property
 * name.
 */
@Serializable
@Parcelize
data class OfferFreeSubscriptions(
    @SerializedName("allowedSelectionCount") val allowedSelectionCount: Int?,
    @SerializedName("banners") val banners: List<Images?>?,
    @SerializedName("items") val items: List<FreeSubItem?>?,
    @SerializedName("tagLine") val tagLine: String?,
    val carousalSliderDuration: Int?,
) : Parcelable {
    /**
     * validity is the only property with a default, so it alone may be missing under
     * kotlinx.serialization's default settings.
     */
    @Serializable
    @Parcelize
    data class FreeSubItem(
        @SerializedName("channelName") val channelName: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("icon") val icon: Images?,
        @SerializedName("planName") val planName: String?,
        @SerializedName("price") val price: Float?,
        @SerializedName("title") val title: String?,
        @SerializedName("validity") val validity: Validity? = null
    ) : Parcelable
}
