/*
 * Describes one forecast entry that Gson fills from a JSON object, with Clouds, Main, Sys, Wind
 * and a Weather list nested under their keys. Every parameter has a default, so Kotlin emits a
 * no-arg constructor for Gson to call. Absent keys keep their defaults: null, or 0 for dt.
 */
package net.solroza.airtelsc.model.weather_info.forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.weather_info.Weather

@Keep
data class ForecastItem(

    @Expose
    @SerializedName("clouds")
    val clouds: Clouds? = null,

    @Expose
    @SerializedName("dt")
    val dt: Long = 0,

    @Expose
    @SerializedName("dt_txt")
    val dtTxt: String? = null,

    @Expose
    @SerializedName("main")
    val main: Main? = null,

    @Expose
    @SerializedName("pop")
    val pop: Double? = null,

    @Expose
    @SerializedName("sys")
    val sys: Sys? = null,

    @Expose
    @SerializedName("visibility")
    val visibility: Int? = null,

    @Expose
    @SerializedName("weather")
    val weather: List<Weather>? = null,

    @Expose
    @SerializedName("wind")
    val wind: Wind? = null
)
