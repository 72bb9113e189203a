/*
 * Unwraps the "_embedded" JSON object, whose "offers" array Gson parses into a list of Offer.
 */
package net.solroza.airtelsc.model.elite_offers

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Embedded(
    @Expose
    @field:SerializedName("offers")
    val offers: List<Offer>? = null
)
