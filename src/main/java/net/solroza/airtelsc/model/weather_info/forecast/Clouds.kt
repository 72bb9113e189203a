/*
 * Wraps the cloud value Gson reads from key "all"; null if absent.
 */
package net.solroza.airtelsc.model.weather_info.forecast

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Clouds(

    @Expose
    @SerializedName("all")
    val all: Int? = null
)
