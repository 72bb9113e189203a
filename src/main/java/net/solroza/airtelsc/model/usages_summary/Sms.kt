package net.solroza.airtelsc.model.usages_summary

import com.google.gson.annotations.SerializedName

/**
 * The SMS part of the usage summary; same fields as Voice.
 */
data class Sms(

	@field:SerializedName("total")
	val total: Double = 0.0,

	@field:SerializedName("plans")
	val plans: List<PlansItem?>? = null,

	@field:SerializedName("validity")
	val validity: String = "",

	@field:SerializedName("remaining")
	val remaining: Double = 0.0
)
