/*
 * Gson model for an advertisements response: the list sits under the _embedded key, and count and
 * total default to 0.
 */
package net.solroza.airtelsc.model.advertisements

import com.google.gson.annotations.SerializedName

data class RobiAdvertisements(
    @field:SerializedName("count")
    var count: Int = 0,

    @field:SerializedName("total")
    var total: Int = 0,

    @field:SerializedName("_embedded")
    var embedded: Embedded? = null
)
