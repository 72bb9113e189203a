/*
 * Item and Benefit nest as tier, then benefit rows. Unlike most sibling DTOs, these classes are
 * not Parcelable, so they cannot go into a Bundle as they are.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName

/** The Elite tiers, each with its benefits (fields as EliteLandingViewModel reads them). */
data class LoyaltyCategoryResponse(
    @SerializedName("items") val items: List<Item?>? = null,
) {
    /**
     * One tier. id is numeric, and benefits may hold null entries.
     */
    data class Item(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("icon") val icon: Images? = null,
        @SerializedName("benefits") val benefits: List<Benefit?>? = null,
    )

    /**
     * One benefit row: isAvailable flags whether the tier has it, and value is text rather than a
     * number.
     */
    data class Benefit(
        @SerializedName("name") val name: String? = null,
        @SerializedName("isAvailable") val isAvailable: Boolean? = null,
        @SerializedName("value") val value: String? = null,
    )
}
