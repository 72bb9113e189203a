/*
 * Gson maps a reply carrying a numeric status, a payment URL and a reason into these nullable
 * fields.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PortWalletInvoiceUrlModel(
    @SerializedName("status")
    @Expose
    val status: Int?,

    @SerializedName("payment_url")
    @Expose
    val paymentUrl: String?,

    @SerializedName("reason")
    @Expose
    val reason: String?
)
