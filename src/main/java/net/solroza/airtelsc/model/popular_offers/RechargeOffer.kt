/*
 * Recharge offer payload whose amount arrives as a string, not a number.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

data class RechargeOffer (
    @SerializedName("recharge_amount")
    val rechargeAmount: String?
)
