/*
 * Gson model of an invoice generation reply with a status code, a payment URL and a reason, each
 * nullable.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenerateInvoiceResponseModel(

	@Expose
	@SerializedName("status")
	var status: Int? = null,

	@Expose
	@SerializedName("payment_url")
	var paymentUrl: String? = null,

	@Expose
	@SerializedName("reason")
	var reason: String? = null

)
