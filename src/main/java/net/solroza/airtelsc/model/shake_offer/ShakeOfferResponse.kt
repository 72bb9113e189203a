/*
 * Maps a shake-offer reply with Gson into one optional offer whose fields are all nullable, and
 * adds extension checks that decide which purchase routes that offer supports. Each check only
 * tests one field for null, so an empty string still counts as present.
 */
package net.solroza.airtelsc.model.shake_offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShakeOfferResponse(
    @Expose
    @SerializedName("offer") var offer: OfferModel? = null
) {
    data class OfferModel(
        @SerializedName("campaign") val campaign: String?,
        @SerializedName("campaign_end_date") val campaignEndDate: String?,
        @SerializedName("campaign_start_date") val campaignStartDate: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("ussd") val ussd: String?,
        @SerializedName("offer_message") val offerMessage: String?,
        @SerializedName("price") val price: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("timestamp") val timestamp: String?,
        @SerializedName("validity") val validity: Int?
    )
}

fun ShakeOfferResponse.OfferModel.canPurchaseThroughId(): Boolean {
    return this.id != null
}

fun ShakeOfferResponse.OfferModel.canPurchaseThroughRecharge(): Boolean {
    return this.price != null
}

fun ShakeOfferResponse.OfferModel.canPurchaseThroughUSSD(): Boolean {
    return this.ussd != null
}

/**
 * True when any one of the three purchase checks above holds. For example, an offer with only ussd
 * set passes, while one with price, id and ussd all null fails.
 */
fun ShakeOfferResponse.OfferModel.isValidOffer(): Boolean {
    return this.price != null || this.id != null || this.ussd != null
}
