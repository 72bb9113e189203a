/*
 * Gson model for a checkout reply carrying payment_url and redirect_url strings, either possibly
 * null.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PinLessAccountLinkCheckoutResponse(
    @Expose
    @SerializedName("payment_url")
    val paymentUrl: String? = null,

    @Expose
    @SerializedName("redirect_url")
    val redirectUrl: String? = null
)
