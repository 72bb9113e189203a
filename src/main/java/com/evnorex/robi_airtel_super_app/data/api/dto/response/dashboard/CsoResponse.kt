/*
 * Decodes a list of offer cards, each with ids, an offer type, an end time, images, text and a
 * list of buttons; both the list and its entries are nullable.
 */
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
    /**
     * offerEndAt is a Long whose unit this class does not fix; button holds several nullable
     * buttons, so a card may show none or more than one.
     */
    @Serializable
    @Parcelize
    data class ItemResponse(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("campaign_id") val campaignId: Int? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("offer_type") val offerType: String? = null,
        @SerializedName("offer_end_at") val offerEndAt: Long? = null,
        @SerializedName("banner") val banner: Images? = null,
        @SerializedName("images") val images: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("button") val button: List<Button?>? = null,
    ) : Parcelable
}
