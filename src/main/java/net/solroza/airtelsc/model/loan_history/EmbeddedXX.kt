/*
 * Gson model wrapping a nullable properties object read from the "properties" key.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class EmbeddedXX(
    @SerializedName("properties")
    val properties: Properties?
)
