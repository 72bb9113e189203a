/*
 * Holds the sunrise, sunset, country and message values that Gson reads from a JSON object's
 * matching keys.
 */
package net.solroza.airtelsc.model.weather_info.current_weather

import com.google.gson.annotations.SerializedName

/**
 * Message and country are private, so only sunrise and sunset can be read by other code.
 */
data class WeatherSysInformation(@SerializedName("message") private val message: Double? = null,
                                 @SerializedName("country") private val country: String? = null,
                                 @SerializedName("sunrise") val sunrise: Long? = null,
                                 @SerializedName("sunset") val sunset: Long? = null)
