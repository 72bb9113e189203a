/*
 * Gson reads a verification reply's string status and "msg" text into these nullable fields.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

data class PortWalletInvoiceVerificationResponse(
    @SerializedName(value = "status")
    val status: String?,

    @SerializedName(value = "msg")
    val msg: String?
)
