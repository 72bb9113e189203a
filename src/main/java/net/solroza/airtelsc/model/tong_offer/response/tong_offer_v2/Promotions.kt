/*
 * Groups offers by JSON key into four nullable lists of OfferModel. A missing key gives null
 * rather than an empty list.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2

import com.google.gson.annotations.SerializedName

data class Promotions(
    @SerializedName("bundles")
    val bundlesPromotions: List<OfferModel>?,
    @SerializedName("data")
    val dataPromotions: List<OfferModel>?,
    @SerializedName("voices")
    val voicesPromotions: List<OfferModel>?,
    @SerializedName("new_sim_offers")
    val newSimPromotions: List<OfferModel>?
)
