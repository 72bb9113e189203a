/*
 * Gson model for a payment-link checkout with payment and redirect URLs; isBkash is a transient
 * flag that Gson skips and code sets.
 */
package net.solroza.airtelsc.model.instant_payments

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InstantPaymentLinkCheckoutResponse(
    @Expose
    @SerializedName("payment_url")
    val paymentUrl: String? = null,

    @Expose
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,

    @Transient
    var isBkash: Boolean = false
)
