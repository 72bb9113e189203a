/*
 * Wraps the list of items that Gson reads from a section's _embedded object.
 */
package net.solroza.airtelsc.model.lifestyle_custom_section

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("items")
    val items: List<Item>?
)
