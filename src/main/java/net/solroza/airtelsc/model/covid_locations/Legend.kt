/*
 * Gson-mapped legend entry that pairs a color with its label text.
 */
package net.solroza.airtelsc.model.covid_locations

import com.google.gson.annotations.SerializedName

data class Legend(
    @SerializedName("color")
    val color: String?,
    @SerializedName("text")
    val text: String?
)
