/*
 * Holds the Gson-mapped "_links" object, whose "self" entry may be absent.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    val self: Self?
)
