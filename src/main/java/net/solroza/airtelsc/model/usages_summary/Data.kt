/*
 * Gson model for the data part of a usage summary, with numeric total and remaining, text validity
 * and optional plans.
 */
package net.solroza.airtelsc.model.usages_summary

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("total")
	val total: Double = 0.0,

	@field:SerializedName("plans")
	val plans: List<PlansItem?>? = null,

	@field:SerializedName("validity")
	val validity: String = "",

	@field:SerializedName("remaining")
	val remaining: Double = 0.0
)
