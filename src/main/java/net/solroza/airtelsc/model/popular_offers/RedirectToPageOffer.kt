/*
 * Offer payload naming the page to open, taken from redirect_page.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

data class RedirectToPageOffer (
    @SerializedName("redirect_page")
    val redirectPage: String?,
)
