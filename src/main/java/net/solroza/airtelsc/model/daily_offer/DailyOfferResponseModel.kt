/*
 * Gson target for the daily-offer response: a list of offers with count and total.
 */
package net.solroza.airtelsc.model.daily_offer

import com.google.gson.annotations.SerializedName

data class DailyOfferResponseModel(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("offers")
    val offers: List<Offer>?,
    @SerializedName("total")
    val total: Int?
)
