/*
 * Gson wrapper for the list of recent recharges, read from the JSON key recharges.
 */
package net.solroza.airtelsc.model.contact_selection

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentRechargeResponse(

    @Expose
    @SerializedName("recharges")
    val rechargeList: List<RecentRecharge>
)
