/*
 * Describes the roaming country list: nullable ItemResponse entries plus maxSelectionCount.
 * ItemResponse is nested here, and RoamingCountryDetailsResponse reuses it for a single country,
 * so changing its fields changes both payloads.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.LatchedPartner
import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RoamingCountryResponse(
    @SerializedName("items") val items: List<ItemResponse?>? = null,
    @SerializedName("maxSelectionCount") val maxSelectionCount: Int? = null,
) : Parcelable {
    /**
     * The JSON key "enum" binds to a property also named enum, which is legal because enum is only
     * a modifier keyword in Kotlin.
     */
    @Serializable
    @Parcelize
    data class ItemResponse(
        @SerializedName("roundedFlag") val roundedFlag: Images? = null,
        @SerializedName("enum") val enum: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("backdrop") val backdrop: Images? = null,
        @SerializedName("partners") val partners: List<LatchedPartner?>? = null,
        @SerializedName("flag") val flag: Images? = null,
        @SerializedName("isPopular") val isPopular: Boolean? = null,
    ) : Parcelable
}
