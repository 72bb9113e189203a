/*
 * Wraps the self link object, which may be absent.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

data class Links (
    @SerializedName("self")
    val self: Self?
)
