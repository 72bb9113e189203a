/*
 * Gson model wrapping the self link object; it is null when the key is absent.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    val self: Self?
)
