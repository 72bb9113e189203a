/*
 * Holds the "_embedded" payload, which is a list of bill summaries plus one Identification object.
 */
package net.solroza.airtelsc.model.bill_summary

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("bill_summary")
    val billSummary: List<BillSummary?>?,
    @SerializedName("identification")
    val identification: Identification?
)
