/*
 * A Gson model of a rate-cutter response. Note that the JSON key expiry_date fills the property
 * named validity.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

data class ActiveRateCutterResponse(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("call_rate")
	val callRate: String? = null,

	@field:SerializedName("pulse")
	val pulse: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("expiry_date")
	val validity: String? = null
)
