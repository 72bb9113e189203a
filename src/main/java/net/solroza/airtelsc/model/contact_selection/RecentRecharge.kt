/*
 * Gson-mapped record of one recent recharge, reading the number from the JSON key msisdn and the
 * amount from amount, both nullable.
 */
package net.solroza.airtelsc.model.contact_selection

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentRecharge(

    @Expose
    @SerializedName("msisdn")
    val number: String? = null,

    @Expose
    @SerializedName("amount")
    val amount: String? = null
)
