/*
 * Top-level quick-link response: count and total, with the links nested under "_embedded".
 */
package net.solroza.airtelsc.model.quick_link_model

import com.google.gson.annotations.SerializedName

data class QuickLinkModel(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("_embedded")
    var embedded: Embedded? = null
)
