/*
 * Gson-mapped prepaid preferences: a currency plus integer activation and minimum recharge values,
 * each nullable.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

data class Prepaid(
    @SerializedName("activation_recharge")
    val activationRecharge: Int?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("min_recharge")
    val minRecharge: Int?
)
