/*
 * Holds one link, which Gson reads from the JSON key href.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class SelfX(
    @SerializedName("href")
    val href: String?
)
