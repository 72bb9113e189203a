/*
 * One promotion entry as Gson reads it; its keys match SpecialOffer's except that there is no
 * display field. Every field is nullable and stays null when its key is missing, so callers must
 * check each value before use.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TongPromotion : Serializable {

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

        /**
         * Java serialization checks this value; changing it makes earlier serialized TongPromotion
         * objects fail to deserialize.
         */
        const val serialVersionUID = 1735460855068690482L
    }
}
