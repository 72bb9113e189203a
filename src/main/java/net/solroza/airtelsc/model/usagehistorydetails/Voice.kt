/*
 * Holds one voice usage record read by Gson and lets it act as a ListItem, with its itemId
 * computed from the record's fields instead of stored.
 */
package net.solroza.airtelsc.model.usagehistorydetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import net.solroza.airtelsc.model.ListItem

/**
 * Unlike Other, this also carries discount and call_group.
 */
data class Voice(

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
    var call_time_formatted: String? = null,

    @Expose
    @SerializedName("call_group")
    var callGroup: String? = null

) : ListItem {
    override val itemId: Int get() {
        // A null field is concatenated as the text "null", so linkedMsisdn null with callTime "t"
        // hashes "null t". Distinct records can share a hash, so ids may collide.
        return (linkedMsisdn + " " + callTime).hashCode()
    }
}
