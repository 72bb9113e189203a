/*
 * Wraps a usage history response, holding the count and total plus the nested _embedded and _links
 * objects, all nullable for Gson.
 */
package net.solroza.airtelsc.model.usagehistorydetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import net.solroza.airtelsc.model.Links

/**
 * The count and total values are separate JSON fields, and nothing here checks them against the
 * embedded records.
 */
data class UsageHistoryDetails(

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("total")
    var total: Int? = null,

    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null,

    @Expose
    @SerializedName("_links")
    var links: Links? = null

)
