/*
 * Gson maps the JSON reply to a ticket session start into these fields, with the nested Data
 * holding session id, service and redirect URL, every field nullable.
 */
package net.solroza.airtelsc.model.bd_tickets

import com.google.gson.annotations.SerializedName

class BdTicketInitResponseModel(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("version")
    val version: Double? = null
) {
    data class Data(
        @SerializedName("sessionId")
        val sessionId: String? = null,
        @SerializedName("service")
        val service: String? = null,
        @SerializedName("redirectUrl")
        val redirectUrl: String? = null
    )
}
