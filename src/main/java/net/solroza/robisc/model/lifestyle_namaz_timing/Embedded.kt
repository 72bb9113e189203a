/*
 * Wraps the optional Dates object that Gson reads from the "dates" key inside a JSON "_embedded"
 * object.
 */
package net.solroza.robisc.model.lifestyle_namaz_timing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Embedded(
    @SerializedName("dates")
    @Expose
    val dates: Dates? = null
)
