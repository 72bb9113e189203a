/*
 * Gson-mapped links object whose self entry may be null.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    val self: Self?
)
