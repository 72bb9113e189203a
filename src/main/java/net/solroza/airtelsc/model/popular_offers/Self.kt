/*
 * Self link holding its href string, null when the key is missing.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

data class Self (
    @SerializedName("href")
    val href: String?
)
