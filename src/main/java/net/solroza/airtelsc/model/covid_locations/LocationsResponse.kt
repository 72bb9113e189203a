/*
 * Gson-mapped response that bundles legend entries and locations with count and total values.
 * Absent keys leave their fields null.
 */
package net.solroza.airtelsc.model.covid_locations

import com.google.gson.annotations.SerializedName

data class LocationsResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("legends")
    val legends: List<Legend>?,
    @SerializedName("locations")
    val locations: List<Location>?,
    @SerializedName("total")
    val total: Int?
)
