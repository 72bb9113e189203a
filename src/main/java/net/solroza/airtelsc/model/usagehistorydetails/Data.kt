/*
 * Holds one entry of the data list in a usage history details response, all as strings; @Expose
 * marks each property for Gson, which matters only when Gson is set to skip unexposed fields.
 */
package net.solroza.airtelsc.model.usagehistorydetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(

    @Expose
    @SerializedName("event_type")
    var eventType: String? = null,

    @Expose
    @SerializedName("call_time")
    var callTime: String? = null,

    @Expose
    @SerializedName("quantity")
    var quantity: String? = null,

    @Expose
    @SerializedName("linked_msisdn")
    var linkedMsisdn: String? = null,

    @Expose
    @SerializedName("amount_charged")
    var amountCharged: String? = null,

    @Expose
    @SerializedName("discount")
    var discount: String? = null,

    @Expose
    @SerializedName("call_time_formatted")
    var call_time_formatted: String? = null
)
