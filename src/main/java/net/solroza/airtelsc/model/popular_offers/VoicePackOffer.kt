/*
 * Carries one voice pack offer that Gson fills from snake_case JSON keys.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so a JSON key that is absent can stay null.
 */
data class VoicePackOffer(
    @SerializedName("community")
    val community: String?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("pulse")
    val pulse: String?,
    @SerializedName("recharge_dialer")
    val rechargeDialer: String?,
    @SerializedName("ups")
    val ups: String?
)
