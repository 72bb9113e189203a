/*
 * Gson model of a creation reply carrying payment and redirect URLs and an invoice id.
 */
package net.solroza.airtelsc.model.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * errorMessage has no Gson annotations and, unlike the others, is non-null.
 */
data class RoamingCreateResponse(

    @field:Expose
    @field:SerializedName("payment_url")
    var paymentUrl: String? = null,

    @field:Expose
    @field:SerializedName("redirect_url")
    val redirectUrl: String? = null,

    @field:Expose
    @field:SerializedName("invoice_id")
    val invoiceId: String? = null,

    val errorMessage: String = ""

)
