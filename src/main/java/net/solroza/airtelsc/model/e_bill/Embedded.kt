/*
 * Gson target for an _embedded object holding a nullable medium list.
 */
package net.solroza.airtelsc.model.e_bill

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("medium")
    val medium: List<Medium>?
)
