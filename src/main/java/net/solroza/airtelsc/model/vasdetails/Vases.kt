/*
 * Models one entry of the vases array, and Gson reads every field as a string.
 */
package net.solroza.airtelsc.model.vasdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Vases(

	@field:Expose
	@field:SerializedName("service_name")
	var serviceName: String? = null,

	@field:Expose
	@field:SerializedName("product_id")
	var productId: String? = null,

	@field:Expose
	@field:SerializedName("status")
	var status: String? = null,

	@field:Expose
	@field:SerializedName("provider_name")
	var providerName: String? = null,

	@field:Expose
	@field:SerializedName("short_code")
	var shortCode: String? = null
)
