/*
 * Gson target for a response holding nullable lists of categories and partner offers.
 */
package net.solroza.airtelsc.model.partner_offers

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerOffersResponse(
    @Expose
    @SerializedName("categories")
    val categories: List<Category?>? = null,

    @Expose
    @SerializedName("offers")
    val offers: List<PartnerOffer?>? = null
)
