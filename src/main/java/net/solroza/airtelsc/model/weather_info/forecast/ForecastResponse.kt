/*
 * Top-level forecast reply parsed by Gson, holding the city, the count cnt, the list of
 * ForecastItem entries, and the status fields cod (a String) and message (an Int). Any key missing
 * from the JSON stays null.
 */
package net.solroza.airtelsc.model.weather_info.forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.weather_info.City

@Keep
data class ForecastResponse(

    @Expose
    @SerializedName("city")
    val city: City? = null,

    @Expose
    @SerializedName("cnt")
    val cnt: Int? = null,

    @Expose
    @SerializedName("cod")
    val cod: String? = null,

    @Expose
    @SerializedName("list")
    val list: List<ForecastItem>? = null,

    @Expose
    @SerializedName("message")
    val message: Int? = null
)
