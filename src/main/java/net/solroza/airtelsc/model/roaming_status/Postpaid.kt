/*
 * Gson-mapped postpaid preferences: a currency and an integer minimum payment, both nullable.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

data class Postpaid(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("min_payment")
    val minPayment: Int?
)
