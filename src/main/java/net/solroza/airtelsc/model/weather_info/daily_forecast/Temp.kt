/*
 * Holds one day's temperatures as nullable Doubles that Gson reads from the JSON keys named in
 * @SerializedName. Every parameter has a default, so a key missing from the JSON leaves its field
 * null.
 */
package net.solroza.airtelsc.model.weather_info.daily_forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Temp(

    @Expose
    @SerializedName("day")
    val day: Double? = null,

    @Expose
    @SerializedName("eve")
    val eve: Double? = null,

    @Expose
    @SerializedName("max")
    val max: Double? = null,

    @Expose
    @SerializedName("min")
    val min: Double? = null,

    @Expose
    @SerializedName("morn")
    val morn: Double? = null,

    @Expose
    @SerializedName("night")
    val night: Double? = null
)
