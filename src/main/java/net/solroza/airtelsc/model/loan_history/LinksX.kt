/*
 * Gson model wrapping a SelfX link object; it is null when the "self" key is absent.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class LinksX(
    @SerializedName("self")
    val self: SelfX?
)
