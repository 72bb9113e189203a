/*
 * Holds the top-level daily forecast reply decoded by Gson: the City, a count, a status code kept
 * as a String, and the DailyForecastItem entries.
 */
package net.solroza.airtelsc.model.weather_info.daily_forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.weather_info.City

@Keep
data class DailyForecastResponse(

    @field:Expose
    @field:SerializedName("city")
    val city: City? = null,

    @field:Expose
    @field:SerializedName("cnt")
    val cnt: Int? = null,

    @field:Expose
    @field:SerializedName("cod")
    val cod: String? = null,

    @field:Expose
    @field:SerializedName("list")
    val list: List<DailyForecastItem?>? = null,

    @field:Expose
    @field:SerializedName("message")
    val message: Double? = null
)
