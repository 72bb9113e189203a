/*
 * Carries the nullable redirect_url of a web view offer, read by Gson.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

data class WebViewOffer(
    @SerializedName("redirect_url")
    val redirectUrl: String?
)
