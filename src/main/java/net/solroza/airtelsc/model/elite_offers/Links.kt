/*
 * Holds the "_links" object of the response; its only entry is the "self" link.
 */
package net.solroza.airtelsc.model.elite_offers

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Links(
    @Expose
    @field:SerializedName("self")
    val self: Self? = null
)
