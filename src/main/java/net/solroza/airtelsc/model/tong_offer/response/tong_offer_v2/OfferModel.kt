/*
 * Gson maps each offer entry from the promotions lists onto one OfferModel. Every field is
 * nullable, so a key missing from the JSON leaves that field null. The display field defaults to
 * null only when the constructor is called directly from Kotlin.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2

import com.google.gson.annotations.SerializedName

/**
 * Shared model for all types of offers (data, bundles, voice and new SIM offers).
 */
data class OfferModel(
    @SerializedName("campaign")
    val campaign: String?,
    @SerializedName("campaign_end_date")
    val campaignEndDate: String?,
    @SerializedName("campaign_start_date")
    val campaignStartDate: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("ussd")
    val ussd: String?,
    @SerializedName("offer_message")
    val offerMessage: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("validity")
    val validity: Int?,
    @SerializedName("display")
    val display: Display? = null
) {
    /**
     * Display carries its own name, validity and price as strings, separate from the numeric
     * validity and raw price of the enclosing offer. Each is null unless set.
     */
    data class Display(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("validity")
        val validity: String? = null,
        @SerializedName("price")
        val price: String? = null
    )
}
