package net.solroza.airtelsc.model.weather_info.current_weather

import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.weather_info.Weather
import net.solroza.airtelsc.model.weather_info.forecast.Clouds
import net.solroza.airtelsc.model.weather_info.forecast.Main
import net.solroza.airtelsc.model.weather_info.forecast.Wind

/** The weather now at the user's location. */
data class CurrentWeatherResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("dt")
    val dt: Long? = null,
    @SerializedName("main")
    val main: Main? = null,
    @SerializedName("weather")
    val weather: List<Weather>? = null,
    @SerializedName("wind")
    val wind: Wind? = null,
    @SerializedName("clouds")
    val clouds: Clouds? = null,
    @SerializedName("sys")
    val sys: WeatherSysInformation? = null
)
