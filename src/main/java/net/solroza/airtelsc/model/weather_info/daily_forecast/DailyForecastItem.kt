/*
 * Holds one entry of a daily forecast list, decoded by Gson: nested Temp and FeelsLike objects,
 * wind, cloud, pressure, humidity and pop values, and a Weather list.
 */
package net.solroza.airtelsc.model.weather_info.daily_forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.weather_info.Weather

@Keep
data class DailyForecastItem(

	@field:Expose
	@field:SerializedName("clouds")
	val clouds: Int? = null,

	@field:Expose
	@field:SerializedName("deg")
	val deg: Int? = null,

	@field:Expose
	@field:SerializedName("dt")
	val dt: Long = 0,

	@field:Expose
	@field:SerializedName("feels_like")
	val feelsLike: FeelsLike? = null,

	@field:Expose
	@field:SerializedName("gust")
	val gust: Double? = null,

	@field:Expose
	@field:SerializedName("humidity")
	val humidity: Int? = null,

	@field:Expose
	@field:SerializedName("pop")
	val pop: Double? = null,

	@field:Expose
	@field:SerializedName("pressure")
	val pressure: Int? = null,

	@field:Expose
	@field:SerializedName("speed")
	val speed: Double? = null,

	@field:Expose
	@field:SerializedName("sunrise")
	val sunrise: Int? = null,

	@field:Expose
	@field:SerializedName("sunset")
	val sunset: Int? = null,

	@field:Expose
	@field:SerializedName("temp")
	val temp: Temp? = null,

	@field:Expose
	@field:SerializedName("weather")
	val weather: List<Weather?>? = null
)
