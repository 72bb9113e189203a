/*
 * Holds an entry's main readings, with temperatures as nullable Doubles and pressure, humidity and
 * levels as nullable Ints, mapped from snake_case JSON keys.
 */
package net.solroza.airtelsc.model.weather_info.forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only tempMax and tempMin are var, so code can change them after Gson has filled the object; all
 * other fields are fixed once built.
 */
@Keep
data class Main(

    @Expose
    @SerializedName("feels_like")
    val feelsLike: Double? = null,

    @Expose
    @SerializedName("grnd_level")
    val grndLevel: Int? = null,

    @Expose
    @SerializedName("humidity")
    val humidity: Int? = null,

    @Expose
    @SerializedName("pressure")
    val pressure: Int? = null,

    @Expose
    @SerializedName("sea_level")
    val seaLevel: Int? = null,

    @Expose
    @SerializedName("temp")
    val temp: Double? = null,

    @Expose
    @SerializedName("temp_kf")
    val tempKf: Double? = null,

    @Expose
    @SerializedName("temp_max")
    var tempMax: Double? = null,

    @Expose
    @SerializedName("temp_min")
    var tempMin: Double? = null
)
