/*
 * Gson response model for a checkout request, holding the payment page URL and redirect URL, both
 * null when absent.
 */
package net.solroza.airtelsc.model.instant_payments

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InstantPaymentCheckoutResponse
    (

    @Expose
    @SerializedName("payment_url")
    val paymentUrl: String? = null,

    @Expose
    @SerializedName("redirect_url")
    val redirectUrl: String? = null

)
