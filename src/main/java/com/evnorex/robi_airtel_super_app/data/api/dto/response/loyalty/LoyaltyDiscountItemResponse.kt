/*
 * Describes one partner offering an Elite discount: its numeric id, logo, name and a nested
 * DiscountResponse with the discount's details.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class LoyaltyDiscountItemResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("logo") val logo: Images? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("discount") val discount: DiscountResponse? = null,
) : Parcelable {
    /**
     * The discount itself. tag, type, displayText and description are text, and amount is a whole
     * number. type is a plain String, not an enum, so readers compare raw values.
     */
    @Serializable
    @Parcelize
    data class DiscountResponse(
        @SerializedName("tag") val tag: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("displayText") val displayText: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("amount") val amount: Int? = null,
    ) : Parcelable
}
