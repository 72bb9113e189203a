/*
 * Gson model of a link, holding its href string, which is null when absent.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    val href: String?
)
