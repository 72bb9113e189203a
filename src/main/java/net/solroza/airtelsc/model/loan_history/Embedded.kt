/*
 * Gson model of the _embedded object, holding the possibly null history list and profile.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("histories")
    val histories: List<History?>?,
    @SerializedName("profile")
    val profile: Profile?
)
