/*
 * Gson-mapped entry for one place, with case counts, distance, coordinates and a map color. Every
 * field is nullable, so any key missing from the JSON stays null.
 */
package net.solroza.airtelsc.model.covid_locations

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("address")
    val address: String?,
    @SerializedName("affected")
    val affected: Int?,
    @SerializedName("death")
    val death: Int?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("map_color")
    val mapColor: String?,
    @SerializedName("recovered")
    val recovered: Int?,
    @SerializedName("suspect")
    val suspect: Boolean?
)
