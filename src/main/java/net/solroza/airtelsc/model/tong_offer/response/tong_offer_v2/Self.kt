/*
 * Holds the nullable "href" string from the "self" entry of "_links".
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    val href: String?
)
