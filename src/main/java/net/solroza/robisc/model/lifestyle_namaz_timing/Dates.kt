/*
 * Holds the optional next and previous date strings that Gson reads from a JSON "dates" object.
 */
package net.solroza.robisc.model.lifestyle_namaz_timing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Dates(
    @SerializedName("next")
    @Expose
    val next: String? = null,
    @SerializedName("previous")
    @Expose
    val previous: String? = null
)
