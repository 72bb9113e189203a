/*
 * Gson maps a bill summary response onto this class, nesting the "_embedded" and "_links" JSON
 * objects into Embedded and Links.
 */
package net.solroza.airtelsc.model.bill_summary

import com.google.gson.annotations.SerializedName

data class BillSummaryModel(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("update_time")
    val updateTime: String?
)
