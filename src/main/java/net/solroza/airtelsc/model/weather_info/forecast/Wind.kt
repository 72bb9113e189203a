/*
 * Holds wind readings that Gson fills from the keys "deg", "gust" and "speed". Each field is
 * nullable and defaults to null, so a missing key leaves null.
 */
package net.solroza.airtelsc.model.weather_info.forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Wind(
    @field:Expose
    @field:SerializedName(value = "deg")
    val deg: Int? = null,
    @field:Expose
    @field:SerializedName(value = "gust")
    val gust: Double? = null,
    @field:Expose
    @field:SerializedName(value = "speed")
    val speed: Double? = null
)
