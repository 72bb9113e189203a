/*
 * Holds the app guide's pages and one setting. Gson fills it from the SerializedName keys. Every
 * field is nullable and defaults to null, so a missing key reads as null. Being Parcelable and
 * Serializable, the whole tree, nested types included, can be passed in a Bundle or through
 * kotlinx serialization.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class AppGuiderResponse(
    @SerializedName("items") val items: List<Item?>? = null,
    @SerializedName("config") val config: Config? = null,
) : Parcelable {
    /**
     * One guide page. Any of its texts or images may be null when the server leaves them out, so
     * readers must handle each one being absent.
     */
    @Serializable
    @Parcelize
    data class Item(
        @SerializedName("images") val images: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("feature") val feature: String? = null,
    ) : Parcelable

    /**
     * autoCloseDelay stays null when the key is missing, so anyone using it needs their own
     * fallback value.
     */
    @Serializable
    @Parcelize
    data class Config(
        @SerializedName("autoCloseDelay") val autoCloseDelay: Long? = null,
    ) : Parcelable
}
