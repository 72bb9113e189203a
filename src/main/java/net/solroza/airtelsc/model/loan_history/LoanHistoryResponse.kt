/*
 * Top-level Gson model of the loan history reply: count, total, the embedded histories and
 * profile, and links, all nullable.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class LoanHistoryResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: LinksX?,
    @SerializedName("total")
    val total: Int?
)
