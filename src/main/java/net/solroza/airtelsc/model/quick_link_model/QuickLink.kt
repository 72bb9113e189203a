/*
 * Gson mapping of one quick-link entry: key, title, ad and priority.
 */
package net.solroza.airtelsc.model.quick_link_model

import com.google.gson.annotations.SerializedName

data class QuickLink(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("ad")
    var ad: String? = null,
    @SerializedName("priority")
    var priority: Int? = null
)
