package net.solroza.airtelsc.model.weather_info.forecast

import com.google.gson.annotations.SerializedName

/** The part of day of a forecast step: "d" or "n". */
data class Sys(
    @SerializedName("pod")
    val pod: String? = null
)
