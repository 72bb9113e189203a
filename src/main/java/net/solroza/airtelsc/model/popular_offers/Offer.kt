/*
 * Describes one popular offer parsed by Gson. Its offerType decides which Embedded slot expiryDate
 * reads, and any field is null when its key is missing.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

data class Offer (
    @SerializedName("description")
    val description: String?,

    @SerializedName("_embedded")
    val embedded: Embedded?,

    @SerializedName("highlight_text")
    val highlightText: String?,

    @SerializedName("offer_type")
    val offerType: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("image_path")
    val imagePath: String?,
)
