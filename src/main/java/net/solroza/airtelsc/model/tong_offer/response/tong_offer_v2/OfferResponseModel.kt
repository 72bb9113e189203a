/*
 * Top-level Gson response body: the "_links" object and the "promotions" groups, either possibly
 * null.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2

import com.google.gson.annotations.SerializedName

data class OfferResponseModel(
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("promotions")
    val promotions: Promotions?
)
