/*
 * Holds one lifestyle section as Gson parses it from JSON: its id, key and title, the show-all and
 * show-search flags, and its items nested under the _embedded object.
 */
package net.solroza.airtelsc.model.lifestyle_custom_section

import com.google.gson.annotations.SerializedName

data class CustomSection(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("section_key")
    val sectionKey: String?,
    @SerializedName("show_all")
    val showAll: Boolean?,
    @SerializedName("show_search")
    val showSearch: Boolean?,
    @SerializedName("title")
    val title: String?
)
