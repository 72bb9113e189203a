/*
 * Gson mapping for the "quick_links" array; the list stays null when absent.
 */
package net.solroza.airtelsc.model.quick_link_model

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("quick_links")
    var quickLinks: List<QuickLink>? = null
)
