/*
 * Wraps the menu cards in a list of Item, which may contain nulls. Neither class is Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName

/** The Elite landing's menu cards (fields as EliteLandingViewModel reads them). */
data class LoyaltyMenuCardsResponse(
    @SerializedName("items") val items: List<Item?>? = null,
) {
    /**
     * One card: link holds where it leads, and isDisable marks the card as disabled when true. A
     * null value leaves the choice to the reader.
     */
    data class Item(
        @SerializedName("title") val title: String? = null,
        @SerializedName("images") val images: Images? = null,
        @SerializedName("link") val link: Link? = null,
        @SerializedName("isDisable") val isDisable: Boolean? = null,
    )
}
