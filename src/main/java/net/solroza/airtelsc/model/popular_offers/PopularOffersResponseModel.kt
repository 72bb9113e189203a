/*
 * Top-level popular offers response: the offers list with count and total, each nullable.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

data class PopularOffersResponseModel (
    @SerializedName("count")
    val count: Int?,

    @SerializedName("offers")
    val offers: List<Offer>?,

    @SerializedName("total")
    val total: Int?
)
