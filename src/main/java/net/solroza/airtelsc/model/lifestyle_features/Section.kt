/*
 * Describes one section entry parsed by Gson, with every flag, key and order nullable.
 */
package net.solroza.airtelsc.model.lifestyle_features

import com.google.gson.annotations.SerializedName

data class Section(

    @SerializedName("disabled")
    val disabled: Boolean?,
    @SerializedName("filter_key")
    val filterKey: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("section_key")
    val sectionKey: String?,
    @SerializedName("selected")
    val selected: Boolean?
)
