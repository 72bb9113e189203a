/*
 * Gson-mapped wrapper that holds the list of recharge history entries read from the histories key.
 */
package net.solroza.airtelsc.model.recharge_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Embedded(

    @Expose
    @SerializedName("histories")
    var histories: List<History>? = null
): Serializable
