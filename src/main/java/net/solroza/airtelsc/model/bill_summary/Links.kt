/*
 * Wraps the bill summary response's "_links" object, holding only the self link.
 */
package net.solroza.airtelsc.model.bill_summary

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    val self: Self?
)
