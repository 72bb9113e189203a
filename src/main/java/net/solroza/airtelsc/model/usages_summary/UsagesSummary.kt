/*
 * Top-level Gson model joining voice, data, sms and "_links"; any part absent from the JSON stays
 * null.
 */
package net.solroza.airtelsc.model.usages_summary

import com.google.gson.annotations.SerializedName

data class UsagesSummary(

	@field:SerializedName("voice")
	val voice: Voice? = null,

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("_links")
	val links: Links? = null,

	@field:SerializedName("sms")
	val sms: Sms? = null
)
