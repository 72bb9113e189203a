/*
 * Describes one special offer as Gson reads it from JSON. Each field is mapped by its
 * @SerializedName key and stays null when that key is missing. Prices, amounts and ids arrive as
 * text, while recurrence is parsed as an integer.
 */
package net.solroza.airtelsc.model.tong_offer.response.special_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.OfferModel

class SpecialOffer : Serializable {

    @SerializedName("offer_id")
    var offerId: String? = null

    @SerializedName("offer_message")
    var offerMessage: String? = null

    @SerializedName("action_code")
    var actionCode: String? = null

    @SerializedName("campaign")
    var campaign: String? = null

    @SerializedName("subscriber_text")
    var subscriberText: String? = null

    @SerializedName("recurrence")
    var recurrence: Int? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("price")
    var price: String? = null

    // Filled by Gson only
    @SerializedName("display")
    var display: OfferModel.Display? = null
        /**
         * Kotlin callers cannot assign display, but Gson sets the backing field by reflection. Its
         * type is OfferModel.Display from tong_offer_v2, not this package's Display.
         */
        private set

    @SerializedName("ussd")
    var ussd: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("validity")
    var validity: String? = null

    @SerializedName("ticket_id")
    var ticketId: String? = null

    @SerializedName("recharge_amount")
    var rechargeAmount: String? = null

    companion object {

        const val serialVersionUID = 1735460855068690482L
    }
}
