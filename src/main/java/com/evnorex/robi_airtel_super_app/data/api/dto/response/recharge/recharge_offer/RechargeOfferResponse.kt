/*
 * Models a recharge offer reply: a message, pay type, operator, and two UpsaleOfferInfo values
 * read from the offerInfo and upsellOffer keys.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer

import com.google.gson.annotations.SerializedName

/**
 * Only Gson annotations apply here, and every property defaults to null when its key is absent.
 */
data class RechargeOfferResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("offerInfo")
    val offerInfo: UpsaleOfferInfo? = null,
    @SerializedName("upsellOffer")
    val upsellOffer:  UpsaleOfferInfo? = null,
    @SerializedName("paytype")
    val paytype: String? = null,
    @SerializedName("operator")
    val operator: String? = null
)
