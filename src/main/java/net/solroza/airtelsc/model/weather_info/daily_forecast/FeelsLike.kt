/*
 * Holds the day, evening, morning and night feels-like values of one DailyForecastItem, each null
 * when Gson finds no matching key.
 */
package net.solroza.airtelsc.model.weather_info.daily_forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FeelsLike(

	@field:Expose
	@field:SerializedName("day")
	val day: Double? = null,

	@field:Expose
	@field:SerializedName("eve")
	val eve: Double? = null,

	@field:Expose
	@field:SerializedName("morn")
	val morn: Double? = null,

	@field:Expose
	@field:SerializedName("night")
	val night: Double? = null
)
